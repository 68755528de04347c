/*
 * Updates the race detail sheet each time the observed race changes. It sets a title without the
 * event name and derives the action button's visibility, label and click handler from race.state.
 */
package tracking.racedetail

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailBottomSheetFragment

internal class RaceObserver(private val fragment: RaceDetailBottomSheetFragment) : Observer<Race?> {
    override fun onChanged(value: Race?) {
        // A null race leaves the previous title and button unchanged.
        value?.let { race ->
            fragment.binding.title.text = race.formatTitle(context = fragment.requireContext(), includeEvent = false)

            fragment.binding.actionButton.apply {
                // The button is hidden only before the race with no registration URL. For example,
                // BEFORE with a URL shows the register label, and DURING or AFTER always shows the
                // find-participants label.
                isVisible = race.state != RaceState.BEFORE || race.registrationUrl != null

                setText(
                    when (race.state) {
                        RaceState.BEFORE -> R.string.general_register_now
                        RaceState.DURING, RaceState.AFTER -> R.string.general_find_participants
                    },
                )
                // A new listener captures this race, so clicks act on the latest emitted state.
                setOnClickListener(RaceActionClickListener(race, fragment))
            }
        }
    }
}
