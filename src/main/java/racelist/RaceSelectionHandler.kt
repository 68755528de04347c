/*
 * When a race is picked, its id is posted as the fragment result "request_selected_race" under
 * "key_selected_race". The back stack is then popped through the fragment's NavController, which
 * closes the sheet.
 */
package racelist

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.race_list.RaceListBottomSheetFragment

class RaceSelectionHandler(
    private val fragment: RaceListBottomSheetFragment
) : (Race) -> Unit {

    override fun invoke(race: Race) {
        fragment.setFragmentResult(
            "request_selected_race",
            bundleOf("key_selected_race" to race.id)
        )

        (fragment.navigatorDelegate.value as androidx.navigation.NavController).popBackStack()
    }
}
