package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** What triggers a GPS passing: a timing loop, a distance, or both. */
enum class PassingTriggerType {
    @Json(name = "timeline") TIMELINE,
    @Json(name = "distance") DISTANCE,
    @Json(name = "mixed") MIXED
}
