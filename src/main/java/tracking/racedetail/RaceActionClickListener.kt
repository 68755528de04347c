/*
 * Handles the race detail action button by race state. Before the race it opens the registration
 * URL; during or after the race it navigates to the find-participants screen.
 */
package tracking.racedetail

import android.view.View
import app.ext.openUrl
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailBottomSheetFragment

internal class RaceActionClickListener(private val race: Race, private val fragment: RaceDetailBottomSheetFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        when (race.state) {
            // RaceObserver hides this button when the state is BEFORE and registrationUrl is null.
            RaceState.BEFORE -> openUrl(fragment, race.registrationUrl)
            RaceState.DURING,
            RaceState.AFTER,
                -> fragment.lifecycleHelper.value.navigate(R.id.action_race_detail_to_findParticipantsFragment)
        }
    }
}
