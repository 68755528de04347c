package nu.veldezo.event_core.feature.participants

import android.app.Application
import android.view.View
import com.mylaps.eventapp.fivekada.R
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import app.api.ContactService
import app.api.EventService
import app.api.NotificationService
import app.api.ParticipantService
import app.api.ProfileService
import app.api.PushTokenService
import app.api.RaceService
import app.api.RankingService
import app.api.SettingsService
import app.api.TimelineService
import app.config2.EventConfig
import app.event.EventSelection
import app.main.toggleFollowParticipant
import app.participants2.ParticipantViewHolder2
import app.repository.ContactRepository
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.PushTokenRepository
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.repository.SettingsRepository
import app.repository.TimelineRepository
import following.FollowingComponent
import globalcache.GlobalCacheHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.databinding.FragmentFollowingBinding
import nu.veldezo.event_core.feature.events.EventsScreenApp
import nu.veldezo.event_core.feature.events.EventsScreenHost
import nu.veldezo.event_core.feature.following.FollowingFragment
import nu.veldezo.event_core.feature.following.FollowingViewModel
import nu.veldezo.event_core.feature.main.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.StubServer
import testgraph.AppGraph

/** J29: the following screen lists a followed participant, and a left swipe, once confirmed, unfollows it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventsScreenApp::class)
class FollowingScreenTest {

    private val graph = AppGraph(StubServer.start(port = 0))

    @After
    fun tearDown() {
        EventsScreenHost.reset()
        graph.close()
    }

    private fun participants() = ParticipantsRepository(graph.service<ParticipantService>(), graph.database.participantDao2,
        graph.database.livePassingDao)

    private fun profiles() = ProfileRepository(graph.service<ProfileService>(), graph.database.profileDao,
        graph.database.participantDao2, graph.database.eventDao)

    // MainViewModel as SwitchingProvider case 14 builds it.
    private fun main(): MainViewModel {
        val db = graph.database
        val notifications = NotificationsRepository(graph.service<NotificationService>(), db.poiCacheDao)
        return MainViewModel(
            PushTokenRepository(graph.service<PushTokenService>(), EventConfig()), profiles(), participants(),
            EventRepository(graph.service<EventService>(), db.raceDao2, db.rankingFilterDao2, db.favouriteEventsDao, graph.moshi),
            GlobalCacheHelper(profiles(), TimelineRepository(db.rankingsCacheDao, graph.service<TimelineService>()),
                RaceRepository(graph.service<RaceService>(), db.raceDao, db.shortcutDao), participants(),
                RankingRepository(graph.service<RankingService>(), db.favouriteEventsCacheDao, db.rankingCacheDao,
                    db.rankingFilterDao, db.participantDao2),
                notifications, ContactRepository(graph.service<ContactService>(), db.contactInfoDao)),
            notifications, SettingsRepository(graph.service<SettingsService>(), db.eventDao), graph.analytics(8),
        )
    }

    @Test
    fun followedParticipantIsListedAndAConfirmedSwipeUnfollowsIt() {
        EventSelection.context = graph.context as Application
        val main = main()
        EventsScreenHost.activityViewModels[MainViewModel::class.java] = { main }
        EventsScreenHost.viewModels[FollowingViewModel::class.java] = { FollowingViewModel(participants(), graph.analytics(7)) }
        EventsScreenHost.injectors += FollowingComponent::class.java
        val bram = runBlocking { participants().retrieveParticipant(BRAM); graph.database.participantDao2.getParticipant(BRAM)!! }
        main.viewModelScope.launch { main.toggleFollowParticipant(bram) }
        graph.idleUntil { runBlocking { graph.database.participantDao2.getParticipant(BRAM) }?.is_following == true }

        val host = Robolectric.buildActivity(EventsScreenHost::class.java).setup().get()
        val screen = FollowingFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val binding = FragmentFollowingBinding.bind(screen.requireView())
        graph.idleUntil { binding.recycler.adapter!!.itemCount == 1 && !binding.swipeRefresh.isRefreshing }
        binding.recycler.measure(0, 0)
        binding.recycler.layout(0, 0, 1080, 1920)
        val row = binding.recycler.findViewHolderForAdapterPosition(0) as ParticipantViewHolder2
        assertEquals("Bram Jansen", row.binding.name.text.toString())
        assertFalse(binding.emptyStateView.root.isShown)

        screen.onSwiped(row, ItemTouchHelper.LEFT, 0)
        // The confirmation's OK row (the dialog's own view) unfollows.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.extra_button).performClick()
        graph.idleUntil { binding.recycler.adapter!!.itemCount == 0 }
        graph.idleUntil { binding.emptyStateView.root.visibility == android.view.View.VISIBLE }

        assertTrue(runBlocking { graph.database.participantDao2.getParticipant(BRAM) }?.is_following != true)
    }

    @Test
    fun aRunningParticipantsRowShowsTheTimeSinceTheStart() {
        EventSelection.context = graph.context as Application
        val main = main()
        EventsScreenHost.activityViewModels[MainViewModel::class.java] = { main }
        EventsScreenHost.viewModels[FollowingViewModel::class.java] = { FollowingViewModel(participants(), graph.analytics(7)) }
        EventsScreenHost.injectors += FollowingComponent::class.java
        val eva = runBlocking { participants().retrieveParticipant(EVA); graph.database.participantDao2.getParticipant(EVA)!! }
        main.viewModelScope.launch { main.toggleFollowParticipant(eva) }
        graph.idleUntil { runBlocking { graph.database.participantDao2.getParticipant(EVA) }?.is_following == true }

        val host = Robolectric.buildActivity(EventsScreenHost::class.java).setup().get()
        val screen = FollowingFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        val binding = FragmentFollowingBinding.bind(screen.requireView())
        graph.idleUntil { binding.recycler.adapter!!.itemCount == 1 }
        binding.recycler.measure(0, 0)
        binding.recycler.layout(0, 0, 1080, 1920)
        val row = binding.recycler.findViewHolderForAdapterPosition(0) as ParticipantViewHolder2
        // The running row's timer ticks each second from the first frame on.
        graph.idleUntil { row.binding.time.text.isNotEmpty() }

        assertTrue(row.binding.time.text.matches(Regex("\\d{2,}:\\d{2}")))
    }

    private companion object {
        const val EVA = 920005L
        const val BRAM = 920002L
    }
}
