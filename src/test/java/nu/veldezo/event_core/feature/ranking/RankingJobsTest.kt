/*
 * Drives the ranking list, its filter and its search through their view models, each built from
 * one RaceAreaPlatform whose repositories and analytics are handed to the constructors. Each test
 * waits on the models' live data with the platform's await, then calls the paging jobs directly
 * with runBlocking, where the screens would start them as rows bind. Filters are written with
 * storeFilter and read back by setting eventId on a RankingFilterViewModel. A ranking view model
 * that is made later then sends a filter stored for its ranking as the query.
 */
package nu.veldezo.event_core.feature.ranking

import android.app.Application
import app.preferences.AppPreferences
import app.ranking.SearchNextPageFetcher
import app.ranking.filter.storeFilter
import app.ranking.rankingNextPageJob
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.RankingFilter
import nu.veldezo.event_core.feature.RaceAreaPlatform
import nu.veldezo.event_core.feature.RaceAreaPlatform.Companion.await
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ranking list, its filter and its search through their view models, doing what the screens do.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RankingJobsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own platform, which tearDown
     * closes after it.
     */
    private val platform = RaceAreaPlatform()

    @After
    fun tearDown() = platform.close()

    /**
     * The filter tests pass 18 to analytics, and the ranking tests pass 17.
     */
    private fun rankingViewModel() = RankingViewModel(platform.races(), platform.rankings(), platform.analytics(17))

    /** What the list screen does with the races and rankings it is shown: the first of each is selected. */
    private fun RankingViewModel.selectFirst() {
        // Rankings are awaited only after a race is chosen, so the first ranking is taken from the
        // list that comes once that race is selected.
        selectRace(races.await { it.isNotEmpty() }.first().id)
        setDefaultRanking(rankings.await { it.isNotEmpty() }.first().id)
    }

    @Test
    fun rankingOfASeededRaceLoadsPageByPageAndIsRemembered() {
        val viewModel = rankingViewModel()

        assertEquals(listOf("5K", "10K"), viewModel.races.await { it.isNotEmpty() }.map { it.name })
        viewModel.selectFirst()
        assertEquals(listOf("Overall", "Women", "Men"), viewModel.rankings.value!!.map { it.name })
        // The first page holds five rows, and nextPageLink must be set at that point, because the
        // next line fails on null.
        val first = viewModel.participants.await { it.size == 5 }
        runBlocking { viewModel.rankingNextPageJob(viewModel.nextPageLink!!) }

        // If the job appended its page, the first five rows are unchanged and there are 5 + 3 = 8
        // distinct ids. A null link then marks the last page.
        assertEquals(first, viewModel.participants.value!!.take(5))
        assertEquals(8, viewModel.participants.value!!.map { it.id }.distinct().size)
        assertNull(viewModel.nextPageLink)
        assertEquals("Overall", viewModel.rankingName)
        // The -1 default tells a missing key apart from a stored ranking id.
        assertEquals(92101L, AppPreferences.defaultPreferences.getLong("last_viewed_ranking", -1))
    }

    @Test
    fun storedFilterIsSentAsTheQueryOfAFilterableRanking() {
        val filterViewModel = RankingFilterViewModel(platform.rankings(), platform.analytics(18))
        filterViewModel.eventId.value = 92101
        val parameters = mapOf("gender" to "female", "age" to "20.0,40.0")
        // The filter is stored before the ranking view model exists, so the ranking picks it up
        // when its first ranking is selected.
        runBlocking { storeFilter(filterViewModel, RankingFilter(92101, 92, "Overall", parameters)) }
        val viewModel = rankingViewModel()

        viewModel.selectFirst()

        assertEquals(parameters, filterViewModel.results.await { it.isNotEmpty() })
        assertEquals(true, viewModel.hasActiveFilter.await())
        // Only two of the eight seeded participants match female with an age from 20 to 40.
        assertEquals(listOf("Anna", "Chloe"),
            viewModel.participants.await { it.size == 2 }.map { it.first_name }.sorted())
    }

    @Test
    fun searchFindsParticipantsOfTheRankingByNamePageByPage() {
        val viewModel = SearchRankingViewModel(platform.rankings(), platform.races())
        viewModel.raceId.value = 921
        viewModel.filterId = 92101

        // As typed: each keystroke restarts the 500 ms wait, so only the last text is searched.
        viewModel.queryLiveData.value = "ja"
        viewModel.queryLiveData.value = "jans"
        assertEquals(listOf("Bram Jansen"),
            viewModel.participants.await { it.isNotEmpty() }.map { "${it.first_name} ${it.last_name}" })

        // An emptied field searches everybody again.
        viewModel.queryLiveData.value = ""
        val first = viewModel.participants.await { it.size == 5 }
        // The fetcher runs in this runBlocking scope, so its page is in place when the call
        // returns.
        runBlocking { SearchNextPageFetcher(viewModel, viewModel.nextPageUrl!!).invoke(this) }

        val all = viewModel.participants.value!!
        assertEquals(first, all.take(5))
        // The empty query brought back all eight participants of the ranking, across both pages.
        assertEquals(listOf("Anna", "Bram", "Chloe", "Daan", "Eva", "Finn", "Sara", "Tom"), all.map { it.first_name }.sorted())
        assertNull(viewModel.nextPageUrl)
    }

    @Test
    fun filterStoredAgainForARankingReplacesTheFirstAndOthersStayUnfiltered() {
        val viewModel = RankingFilterViewModel(platform.rankings(), platform.analytics(18))
        viewModel.eventId.value = 92101
        runBlocking {
            storeFilter(viewModel, RankingFilter(92101, 92, "Overall", mapOf("gender" to "male")))
            // The second store uses the same ranking id, 92101, so its map must replace the first
            // one, not merge with it.
            storeFilter(viewModel, RankingFilter(92101, 92, "Overall", mapOf("favourites" to "true")))
        }
        val other = RankingFilterViewModel(platform.rankings(), platform.analytics(18))
        other.eventId.value = 92102

        assertEquals(mapOf("favourites" to "true"), viewModel.results.await { it.isNotEmpty() })
        // Without a check, await takes the first value. For ranking 92102, nothing is stored, so
        // that value is an empty map.
        assertEquals(emptyMap<String, String>(), other.results.await())
    }
}
