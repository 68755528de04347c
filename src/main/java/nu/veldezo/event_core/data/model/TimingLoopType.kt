package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json

enum class TimingLoopType {
    @Json(name = "start") START,
    @Json(name = "split") SPLIT,
    @Json(name = "finish") FINISH;

    /** The map icon of a timing loop of this type. */
    fun getIcon() = when (this) {
        START -> Icon.START
        SPLIT -> Icon.SPLIT
        FINISH -> Icon.FINISH
    }
}
