package app.tracking

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import kotlinx.coroutines.Job
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.TimingLoop
import java.util.concurrent.Future

/**
 * What the tracking map follows: the selected participant, and the pending request that keeps the
 * camera on them; and the live participants drawn on the map: the route, its timing loops, one
 * marker, polyline and polling job per participant id.
 */
class TrackingHelper {
    var participantId: Long? = null

    var followRequest: Future<*>? = null

    var map: GoogleMap? = null

    val path = mutableListOf<LatLng>()

    val timingLoops = mutableListOf<TimingLoop>()

    var onPoll: (() -> Unit)? = null

    val pollingJobs = mutableMapOf<Long, Job>()

    val markers = mutableMapOf<Long, Marker>()

    val polylines = mutableMapOf<Long, Polyline>()

    /** Each participant's marker with its polyline, as the selection reads them. */
    val markerWrappers: Map<Long, MarkerWrapper>
        get() = markers.mapValues { (id, marker) -> MarkerWrapper(marker, polylines[id]) }

    /** The selected participant's marker; at most one is selected. */
    var selectedMarker: MarkerWrapper? = null

    /** A participant's marker on the map: selected, it is drawn above the others and shows its polyline. */
    class MarkerWrapper(val marker: Marker, val polyline: Polyline?) {
        var isSelected: Boolean = false
            set(value) {
                field = value
                marker.zIndex = if (value) 1f else 0f
                polyline?.isVisible = value
            }
    }

    /**
     * The loop a participant reaches next after the passing's loop: the nearest loop further along
     * the course, or null after the last one.
     */
    fun findNextLoop(loops: List<TimingLoop>, passing: LivePassing): TimingLoop? =
        loops.filter { it.distance > passing.timingLoop.distance }.minByOrNull { it.distance }

    /** Forgets every tracked participant: their polling jobs stop, markers and polylines go. */
    fun clear() {
        pollingJobs.values.forEach { it.cancel() }
        pollingJobs.clear()
        markers.values.forEach { it.remove() }
        markers.clear()
        polylines.values.forEach { it.remove() }
        polylines.clear()
    }
}
