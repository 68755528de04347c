/*
 * Logs a ranking-screen race click to analytics, loading the race first so its title travels with
 * the id.
 */
package app.ranking

import app.analytics.EventParams
import app.analytics.LoggedEvent
import nu.veldezo.event_core.feature.ranking.RankingViewModel

suspend fun RankingViewModel.sendClickRace(raceId: Long) {
    val race = raceDataSource.loadRace(raceId)
    // An unknown race id logs nothing at all.
    if (race != null) {
        settings.analytics.log(
            LoggedEvent(
                "rankings_click_race",
                EventParams.RaceEvent(
                    raceId = raceId,
                    raceTitle = race.title
                )
            )
        )
    }
}
