package app.program.ui

import app.navigation.navigateSafely
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment

/**
 * Navigate to the timetable when clicking on a race
 */
class RaceClickNavigator(private val fragment: ProgramBottomSheetFragment) :
    (Race) -> Unit {
    /**
     * Opens the timetable for the clicked race, passing its id through navigateSafely on the
     * fragment's context provider.
     */
    override fun invoke(race: Race) {
        fragment.contextProvider.value.navigateSafely(OpenTimetableAction(race.id))
    }
}
