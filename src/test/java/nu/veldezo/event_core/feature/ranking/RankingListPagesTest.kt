package nu.veldezo.event_core.feature.ranking

import android.app.Application
import app.ranking.RankingLinkedParticipantPageJob
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.RaceAreaPlatform
import nu.veldezo.event_core.feature.RaceAreaPlatform.Companion.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The ranking list's linked participant card: a tap on a participant who is not on the shown page loads
 * their page in place of the list, not after it, and asks the list to scroll to them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RankingListPagesTest {

    private val platform = RaceAreaPlatform()

    @After
    fun tearDown() = platform.close()

    @Test
    fun theLinkedParticipantsPageReplacesTheShownPage() {
        val viewModel = RankingViewModel(platform.races(), platform.rankings(), platform.analytics(17))
        viewModel.selectRace(viewModel.races.await { it.isNotEmpty() }.first().id)
        viewModel.setDefaultRanking(viewModel.rankings.await { it.isNotEmpty() }.first().id)
        val first = viewModel.participants.await { it.size == 5 }

        runBlocking { RankingLinkedParticipantPageJob(viewModel, viewModel.nextPageLink!!, null).invoke(this) }

        val page = viewModel.participants.value!!
        assertEquals(3, page.size)
        assertEquals(emptyList<Long>(), page.map { it.id }.intersect(first.map { it.id }.toSet()).toList())
        assertEquals(true, viewModel.mutableLoading2.value)
    }
}
