package app.share

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import eventmap.MapOverlays
import nu.veldezo.event_core.data.model.TimingLoop

/**
 * [MapOverlays.drawTimelines] in the form the share screen's race observer calls it: the timing-loop markers and
 * the race line each drawn or left off, the camera left to [onReady], which runs once both are on the map.
 */
fun MapOverlays.drawTimelines(
    context: Context,
    map: GoogleMap?,
    timelines: List<TimingLoop>,
    path: List<LatLng>,
    showMarkers: Boolean,
    showRaceLine: Boolean,
    onReady: () -> Unit,
) = drawTimelines(
    context, map,
    if (showMarkers) timelines else emptyList(),
    if (showRaceLine) path else emptyList(),
    resetCamera = false,
    onComplete = onReady,
)
