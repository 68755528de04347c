/*
 * Handles a tap on a race's timetable. It logs "explore_click_timetable" with the race id and
 * title, then navigates with ExploreToTimetableDirections, which passes the id as "raceId".
 */
package explore

import app.analytics.EventParams
import app.analytics.LoggedEvent
import navigation.navigate
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.explore.ExploreFragment

class RaceTimetableClickLambda(private val fragment: ExploreFragment) : Function1<Race, Unit> {
    override fun invoke(race: Race) {
        val raceId = race.id
        val raceName = race.title
        fragment.viewModel.settingsStore.analytics.log(
            LoggedEvent("explore_click_timetable", EventParams.Timetable(raceId, raceName))
        )

        fragment.navController navigate ExploreToTimetableDirections(race.id)
    }
}
