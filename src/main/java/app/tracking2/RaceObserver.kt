package app.tracking2

import androidx.lifecycle.Observer
import eventmap.MapOverlays
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

/**
 * On a non-null race, clears the previous race's selection and tracking data before drawing its
 * loops.
 */
class RaceObserver(private val fragment: TrackingMapFragment) : Observer<Race?> {
    override fun onChanged(race: Race?) {
        if (race != null) {
            fragment.viewModel.selectParticipant(null)

            // Cleared first so markers and passings from the previous race do not remain.
            fragment.viewModel.run {
                locationTracker.clear()
                livePassings.clear()
            }

            // Draw the race's timing loops on the map; the callback selects the participant
            fragment.run {
                MapOverlays.drawTimelines(
                    context = requireContext(),
                    googleMap = googleMap,
                    loops = race.loops,
                    route = race.route(),
                    mapView = binding.mapView,
                    cameraIdleCallback = {
                        viewModel.selectParticipant(
                            initialParticipantId?.takeIf {
                                // -1 counts as unset, so the selected participant id is used;
                                // initialParticipantId is cleared afterwards, so it applies once.
                                it != -1L
                            } ?: viewModel.selectedParticipantId.value
                        )
                        initialParticipantId = null
                    },
                )
            }
        }
    }
}
