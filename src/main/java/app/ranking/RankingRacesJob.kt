package app.ranking

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.ranking.RankingViewModel

internal suspend fun RankingViewModel.rankingRacesJob() {
    loadSettings()

    // Falls back to the locally stored races when the request gives no data
    val races = dataOrNull(raceDataSource.retrieveRaces())
        ?: raceDataSource.cache.getRaces()
    mutableRaces.value = races
    // loadingEvents runs only when neither the request nor the cache gives any race.
    if (races.isNullOrEmpty()) {
        loadingEvents()
    }
}
