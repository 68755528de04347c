package nu.veldezo.event_core.data.model

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A timing loop (timeline) on the course of a race. distance is in metres from the start;
 * pathIndex is the index of the route point it lies on, when known.
 */
@JsonClass(generateAdapter = true)
data class TimingLoop(
    val id: Long,
    val name: String,
    val distance: Double,
    val type: TimingLoopType,
    val latitude: Double,
    val longitude: Double,
    @Json(name = "path_index") val pathIndex: Int? = null,
    val hidden: Boolean = false,
    @Json(name = "gps_enabled") val gpsEnabled: Boolean = false
) {
    fun latLng() = LatLng(latitude, longitude)

    /**
     * A GPS passing of this loop is sent to the live host only when the loop takes GPS passings.
     */
    val sendsPassing: Boolean get() = gpsEnabled

    // The names the live map reads a loop by.
    val position: LatLng get() = latLng()

    val isStartLine: Boolean get() = type == TimingLoopType.START

    /** A visible loop holds a participant's marker until their passing there comes in. */
    val isBarrier: Boolean get() = !hidden
}
