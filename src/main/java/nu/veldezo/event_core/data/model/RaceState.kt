package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/**
 * State of an event or a race. Room stores the constant name (ModelConverter.raceStateToName).
 */
enum class RaceState {
    @Json(name = "before") BEFORE,
    @Json(name = "during") DURING,
    @Json(name = "after") AFTER
}
