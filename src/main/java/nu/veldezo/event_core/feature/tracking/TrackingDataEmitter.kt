/*
 * Turns each TrackingData emission into map state. For each participant whose latest passing
 * changed, it cancels the old polling, places a marker and a hidden polyline at an estimated spot
 * on the route, and hands a MarkerAnimation to the view model, which returns a job stored per
 * participant. The state lives in the view model: the locationTracker holds path, timing loops,
 * markers, polylines and jobs, and livePassings holds the previous emission's passings for the
 * change check. The fragment's googleMap should be set before collection starts, because it is
 * copied into the tracker on every emission that has passings and a path.
 */
package nu.veldezo.event_core.feature.tracking

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.viewbinding.ViewBindings
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.SphericalUtil
import com.google.maps.android.ui.IconGenerator
import com.mylaps.eventapp.fivekada.R
import kotlinx.coroutines.flow.FlowCollector
import live.MarkerAnimation
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.TimingLoopType
import app.event.EventSelection
import timber.log.Timber
import app.tracking2.TrackingData
import util.TimeUtils
import java.util.concurrent.TimeUnit
import kotlin.math.min

internal class TrackingDataEmitter(
    private val fragment: TrackingMapFragment,
) : FlowCollector<TrackingData> {
    override suspend fun emit(value: TrackingData) {
        val googleMap = fragment.googleMap
        val viewModel = fragment.viewModel
        val context = fragment.requireContext()
        // Remove all tracked participants when there are no passings
        if (value.passings.isEmpty()) {
            // An empty passing list clears the tracker but leaves livePassings as it was, and a
            // non-empty list with an empty path changes nothing. Either way the emission goes
            // straight to the participant reselection at the end, which runs on every emission.
            viewModel.locationTracker.clear()
        } else if (value.path.isNotEmpty()) {
            val tracker = viewModel.locationTracker
            tracker.map = googleMap
            tracker.path.clear()
            tracker.path.addAll(value.path)
            tracker.timingLoops.clear()
            tracker.timingLoops.addAll(value.timelines)
            tracker.onPoll = { viewModel.postPoll() }
            value.passings.forEach { passing ->
                val existingLastPassing = viewModel.livePassings[passing.participant.id]
                // Only handle passings that changed since the last emission
                if (existingLastPassing != passing) {
                    // 1 Remove any polling jobs, as the previous passing is obsolete.
                    viewModel.pollingJob?.let {
                        it.cancel()
                        viewModel.pollingJob = null
                        Timber.d("POLLING: CANCELLED")
                    }
                    tracker.pollingJobs[passing.participant.id]?.let { job ->
                        job.cancel()
                        tracker.pollingJobs.remove(passing.participant.id)
                    }

                    // 2 Place the marker and polyline at the estimated position on the path
                    val lastIndex = tracker.timingLoops.last().pathIndex ?: tracker.path.lastIndex
                    val path = tracker.path
                    // A finish passing jumps to the end of the path. Every other passing is
                    // projected forward from its loop by elapsed time and speed.
                    val estimatedIndex = if (passing.timingLoop.type == TimingLoopType.FINISH) {
                        path.lastIndex
                    } else {
                        estimatePathIndex(passing, path)
                    }
                    // lastIndex comes from the last timing loop, so last() throws if timelines is
                    // empty. If that loop has no index, lastIndex is the path's end. It caps the
                    // marker: an estimate of 40 with the last loop at 30 gives startIndex 30.
                    val startIndex = min(estimatedIndex, lastIndex)
                    val loop = tracker.findNextLoop(tracker.timingLoops, passing)
                    // With no next loop the index is Int.MAX_VALUE, so stopsAtLoop can never be
                    // true.
                    val loopIndex = loop?.pathIndex ?: Int.MAX_VALUE
                    // Keep the participant at the loop while it has not been passed yet
                    val stopsAtLoop = startIndex > loopIndex && loop?.isBarrier == true
                    val fromIndex = if (stopsAtLoop) loopIndex else startIndex
                    // At the end of the path toIndex equals fromIndex, so start and end match and
                    // the computed duration is 0.
                    val toIndex = min(fromIndex + 1, lastIndex)
                    val start = tracker.path[fromIndex]
                    val end = tracker.path[toIndex]
                    // The segment's length in meters is divided by the passing's speed and
                    // multiplied by 1000. For example, 50 m at speed 5 gives 10000. A speed of
                    // zero yields an infinite Double.
                    val duration = SphericalUtil.computeDistanceBetween(start, end) / passing.speed * 1000.0

                    val participant = passing.participant
                    val marker = tracker.map?.addMarker(
                        MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .position(start)
                            .icon(createMarkerIcon(context, participant)),
                    )
                    marker?.tag = participant
                    tracker.markers[participant.id]?.remove()
                    if (marker != null) {
                        tracker.markers[participant.id] = marker
                    }

                    // The polyline is built hidden, and nothing in this file makes it visible.
                    val polyline = tracker.map?.addPolyline(
                        PolylineOptions()
                            .add(start, end)
                            .color(ColorUtils.setAlphaComponent(EventSelection.primaryColor, 100))
                            .startCap(RoundCap())
                            .endCap(RoundCap())
                            .width(50f)
                            .visible(false),
                    )
                    polyline?.tag = participant
                    tracker.polylines[participant.id]?.remove()
                    if (polyline != null) {
                        tracker.polylines[participant.id] = polyline
                    }

                    // startIndex is passed rather than fromIndex, so the animation still gets the
                    // projected index while the marker is held at a barrier loop.
                    val animation = MarkerAnimation(
                        marker,
                        polyline,
                        passing,
                        startIndex,
                        toIndex,
                        loop,
                        start,
                        end,
                        TimeUtils.toMillis(TimeUtils.now()),
                        duration,
                        stopsAtLoop,
                    )
                    // 3 Start a new polling job
                    val coroutine = viewModel.sendPassing(animation)
                    // 4 Store the job
                    viewModel.locationTracker.pollingJobs[animation.passing.participant.id] = coroutine
                }
            }
            // The map is rebuilt from this emission alone. A participant missing from it drops out
            // and counts as changed if it comes back.
            viewModel.livePassings.clear()
            value.passings.forEach {
                viewModel.livePassings[it.participant.id] = it
            }
        }
        // Reselect the currently selected participant
        viewModel.selectParticipant(viewModel.selectedParticipantId.value)
    }

    // Index on the path reached since the passing, based on the passing's speed
    private fun estimatePathIndex(passing: LivePassing, path: List<LatLng>): Int {
        // Elapsed time is truncated to whole seconds before it is multiplied by speed. For
        // example, 2900 ms at speed 4 gives 2 × 4 = 8.
        val now = TimeUtils.toMillis(TimeUtils.now())
        val passingTime = TimeUtils.toMillis(passing.time)
        val coveredDistance = TimeUnit.MILLISECONDS.toSeconds(now - passingTime) * passing.speed
        val startIndex = passing.timingLoop.pathIndex ?: 0
        // A passing less than a second old, timed in the future, or with zero speed stays at its
        // loop's index, which is 0 when the loop has no index.
        if (coveredDistance <= 0.0) {
            return startIndex
        }
        var distance = 0.0
        // Sums segment lengths from the loop onward and returns the first point whose running
        // total reaches the covered distance. For example, segments of 100 and 100 with 150
        // covered return startIndex + 2.
        for (index in startIndex..path.lastIndex) {
            if (index < path.lastIndex) {
                distance += SphericalUtil.computeDistanceBetween(path[index], path[index + 1])
                if (distance >= coveredDistance) {
                    return index + 1
                }
            }
        }
        val limit = coveredDistance + passing.distanceOffset
        return if (distance <= limit || distance >= limit) path.lastIndex else startIndex
    }

    /**
     * Renders the marker_participant layout into a bitmap. The layout must have a FrameLayout root
     * and an initials view, or this throws. setBackground(null) drops IconGenerator's default
     * background, so only the inflated layout is drawn.
     */
    private fun createMarkerIcon(context: Context, participant: Participant): BitmapDescriptor {
        val iconGenerator = IconGenerator(context)
        iconGenerator.setBackground(null)
        val view = LayoutInflater.from(context).inflate(R.layout.marker_participant, null, false)
        val initials = ViewBindings.findChildViewById<TextView>(view, R.id.initials)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.initials),
            )
        val layout = view as FrameLayout
        initials.text = participant.initials()
        initials.backgroundTintList = EventSelection.primaryColorStateList
        iconGenerator.setContentView(layout)
        return BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon())
    }
}
