package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/** How the race times are taken: from the gun or from each participant's chip. */
enum class RaceStartType {
    @Json(name = "guntime") GUNTIME,
    @Json(name = "chiptime") CHIPTIME
}
