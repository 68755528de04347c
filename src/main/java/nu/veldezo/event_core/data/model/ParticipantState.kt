package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

/**
 * State of a participant in a race, with the race phase that it belongs to.
 */
enum class ParticipantState(val raceState: RaceState) {
    @Json(name = "before") BEFORE(RaceState.BEFORE),
    @Json(name = "did_not_start") DID_NOT_START(RaceState.BEFORE),
    @Json(name = "during") DURING(RaceState.DURING),
    @Json(name = "after") AFTER(RaceState.AFTER),
    @Json(name = "finished") FINISHED(RaceState.AFTER),
    @Json(name = "did_not_finish") DID_NOT_FINISH(RaceState.AFTER),
    @Json(name = "disqualified") DISQUALIFIED(RaceState.AFTER)
    ;

    /** The live map's pager orders participants by their state, in the order declared here. */
    val order: Int get() = ordinal
}
