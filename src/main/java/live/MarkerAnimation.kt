package live

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * One step of a participant's marker along the route: from path index startIndex (point start) to
 * toIndex (point end) in duration milliseconds from startTime; stopsAtLoop keeps it at nextLoop.
 */
data class MarkerAnimation(
    val marker: Marker?,
    val polyline: Polyline?,
    val passing: LivePassing,
    val startIndex: Int,
    val toIndex: Int,
    val nextLoop: TimingLoop?,
    val start: LatLng,
    val end: LatLng,
    val startTime: Long,
    val duration: Double,
    val stopsAtLoop: Boolean,
)
