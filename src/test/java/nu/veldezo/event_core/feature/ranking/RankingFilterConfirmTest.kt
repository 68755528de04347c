package nu.veldezo.event_core.feature.ranking

import android.app.Application
import nu.veldezo.event_core.feature.RaceAreaPlatform
import nu.veldezo.event_core.feature.RaceAreaPlatform.Companion.await
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ranking filter's confirm: the values chosen on the screen (as its value setter keeps them) are stored as
 * the ranking's filter, and the ranking list then shows only the results that match them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RankingFilterConfirmTest {

    private val platform = RaceAreaPlatform()

    @After
    fun tearDown() = platform.close()

    @Test
    fun confirmedGenderAndAgeFilterTheRanking() {
        val filter = RankingFilterViewModel(platform.rankings(), platform.analytics(18))
        filter.eventId.value = 92101
        filter.results.await()
        filter.resultSources.value = mapOf("gender" to "female", "age" to "20.0,40.0")

        filter.store(92101)

        val stored = RankingFilterViewModel(platform.rankings(), platform.analytics(18))
        stored.eventId.value = 92101
        assertEquals(mapOf("gender" to "female", "age" to "20.0,40.0"), stored.results.await { it.isNotEmpty() })
        val ranking = RankingViewModel(platform.races(), platform.rankings(), platform.analytics(17))
        ranking.selectRace(ranking.races.await { it.isNotEmpty() }.first().id)
        // The race is read from the database when the ranking's results load, as a user picks the ranking after it.
        ranking.selectedRace.await { it != null }
        ranking.setDefaultRanking(ranking.rankings.await { it.isNotEmpty() }.first().id)
        assertEquals(listOf("Anna", "Chloe"), ranking.participants.await { it.size == 2 }.map { it.first_name }.sorted())
    }
}
