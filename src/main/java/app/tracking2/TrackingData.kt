/*
 * Groups a path of coordinates, the timing loops and the live passings into one value for the map.
 */
package app.tracking2

import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.data.model.LivePassing
import nu.veldezo.event_core.data.model.TimingLoop

data class TrackingData(
    val path: List<LatLng>,
    val timelines: List<TimingLoop>,
    val passings: List<LivePassing>,
)
