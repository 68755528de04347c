/*
 * Decides, from a location fix, how GPS tracking starts for the race and loop held in StartData.
 * It measures the distance in metres to the loop position, then, by the race's trigger type, sends
 * a start passing before starting the timeline service, starts a service directly, or shows a
 * toast.
 */
package app.tracking2

import android.location.Location
import android.widget.Toast
import app.service.toLocation
import nu.veldezo.event_core.data.model.PassingTriggerType
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

class StartLocationCheckListener(
    private val data: StartData,
    private val fragment: TrackingMapFragment,
) : (Location) -> Unit {
    override fun invoke(location: Location) {
        val loop = data.loop
        val race = data.race

        val distance = location.distanceTo(loop.position.toLocation())

        when (race.triggerType) {
            PassingTriggerType.TIMELINE -> {
                // On timeline races a start-line loop requires the user to be within 250 m: at 180
                // m the start passing is sent, while at 300 m only the toast appears. Any other
                // loop starts at once.
                if (loop.isStartLine) {
                    // Only start when we are in range of the start location
                    if (distance <= 250) {
                        fragment.viewModel.sendStartPassing(data) {
                            fragment.startGpsService(data, GpsTrackingService.Type.TIMELINE)
                        }
                    } else {
                        Toast.makeText(
                            fragment.requireContext(),
                            "Not in range of start location. Try again.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    fragment.startGpsService(data, GpsTrackingService.Type.TIMELINE)
                }
            }
            PassingTriggerType.DISTANCE -> fragment.startGpsService(
                data,
                GpsTrackingService.Type.DISTANCE
            )
            // On mixed races, within 250 m tracking starts in timeline mode after a start passing;
            // farther away it falls back to distance mode without a passing.
            PassingTriggerType.MIXED -> {
                if (distance <= 250) {
                    fragment.viewModel.sendStartPassing(data) {
                        fragment.startGpsService(data, GpsTrackingService.Type.TIMELINE)
                    }
                } else {
                    fragment.startGpsService(data, GpsTrackingService.Type.DISTANCE)
                }
            }
            else -> {}
        }
    }
}
