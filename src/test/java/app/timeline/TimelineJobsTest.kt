/*
 * Drives TimelineViewModel and NotificationsViewModel through AppGraph's StubServer and in-memory
 * database, using graph.idleUntil to wait until their LiveData settle. Each view model is built
 * from repositories over the graph's Retrofit services and DAOs. Tests first set up outside state:
 * follows, an open circuit breaker, a stopped server or the single-event preference. Then they
 * create the view model, attach an observer, trigger a load and wait for a condition.
 * AppPreferences and ToggleState are shared process-wide, so they are read directly rather than
 * through the view model.
 */
package app.timeline

import testgraph.AppGraph
import android.app.Application
import app.api.EventService
import app.api.NotificationService
import app.api.ParticipantService
import app.api.ProfileService
import app.api.TimelineService
import app.config2.EventConfig
import app.notifications.NextPageLoader
import app.preferences.AppPreferences
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.TimelineRepository
import eventmap.ToggleState
import java.time.OffsetDateTime
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.feature.notifications.NotificationsViewModel
import nu.veldezo.event_core.feature.timeline.TimelineViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The timeline and notifications view models as ApplicationComponent's provider code builds them,
 * against the stand-in server, and the rules the timeline rests on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimelineJobsTest {

    /**
     * Built at construction, so each test method gets its own server on a free port and its own
     * database, which tearDown closes.
     */
    private val graph = AppGraph(StubServer.start(port = 0))

    @After
    fun tearDown() = graph.close()

    private fun events() = EventRepository(
        graph.service<EventService>(), graph.database.raceDao2, graph.database.rankingFilterDao2,
        graph.database.favouriteEventsDao, graph.moshi
    )

    private fun participants() = ParticipantsRepository(
        graph.service<ParticipantService>(), graph.database.participantDao2, graph.database.livePassingDao
    )

    private fun notifications() = NotificationsRepository(graph.service<NotificationService>(), graph.database.poiCacheDao)

    /**
     * Each call makes a new view model over new repositories. Two view models in one test share
     * the server and the database but no in-memory state.
     */
    private fun timelineViewModel() = TimelineViewModel(
        EventConfig(), events(),
        TimelineRepository(graph.database.rankingsCacheDao, graph.service<TimelineService>()),
        participants(), notifications(),
        ProfileRepository(graph.service<ProfileService>(), graph.database.profileDao, graph.database.participantDao2, graph.database.eventDao),
        graph.analytics(26)
    )

    @Test
    fun timelineShowsSeveralKindsOfUpdateAndAppendsTheNextPage() {
        // Followed participants add their start and finish to the event's articles and sponsors: two pages.
        runBlocking { listOf(920001L, 920002L, 920003L, 920004L, 920005L).forEach { participants().followParticipant(it, "") } }
        val viewModel = timelineViewModel()
        // An observer keeps the LiveData active; a LiveData built by transformations only updates
        // while it has one.
        viewModel.timeline.observeForever {}

        viewModel.refreshData()
        // idleUntil runs queued work until the condition holds. Also requiring loading to be false
        // means the first page has finished, not merely produced a value.
        graph.idleUntil { viewModel.timeline.value != null && viewModel.loading.value == false }

        val first = viewModel.timeline.value!!
        assertEquals(10, first.updates.size)
        assertTrue(first.updates.any { it is ListUpdate.ParticipantStarted })
        assertTrue(first.updates.any { it is ListUpdate.ParticipantFinished })
        assertTrue(first.updates.any { it is ListUpdate.Sponsors })
        assertTrue(first.header.isNotEmpty())
        assertEquals(true, ToggleState.flag.value)
        assertEquals(true, viewModel.canSwitchEvent.value)

        // The total the server reports for the whole timeline. After the next page, the list must
        // hold exactly that many updates and start with the first ten unchanged.
        val total = viewModel.pagination!!.total

        viewModel.loadNextTimelinePage()
        graph.idleUntil { viewModel.timeline.value!!.updates.size > 10 }

        val all = viewModel.timeline.value!!.updates
        assertEquals(total, all.size)
        assertEquals(first.updates, all.take(10))
        assertTrue(all.any { it is ListUpdate.General } && all.any { it is ListUpdate.Featured })
        // No next link is left, so the two pages make up the whole timeline.
        assertNull(viewModel.pagination!!.links!!.next)
    }

    @Test
    fun notificationsAreListedThenMarkedRead() {
        val viewModel = NotificationsViewModel(notifications(), graph.analytics(9))
        viewModel.notifications.observeForever {}

        // No refresh call is made: the list loads once the view model exists and is observed.
        graph.idleUntil { viewModel.notifications.value.orEmpty().isNotEmpty() && viewModel.loading.value == false }
        val listed = viewModel.notifications.value!!
        assertEquals(3, listed.size)
        assertTrue(listed.any { it is Notification.Article } && listed.any { it is Notification.OfficialResults })
        assertEquals(3, runBlocking { viewModel.repository.fetchUnreadCount().data!!.count })

        // A refresh (pull-to-refresh, a return to the screen) loads the list again and marks it read
        val marking = viewModel.refresh()
        // refresh returns a Job. Waiting for it to complete, rather than for a list value, also
        // covers the mark-read request. After it, the unread count drops from 3 to 0 and
        // ToggleState.flag turns false.
        graph.idleUntil { marking.isCompleted }

        assertEquals(false, viewModel.loading.value)

        assertEquals(0, runBlocking { viewModel.repository.fetchUnreadCount().data!!.count })
        assertEquals(false, ToggleState.flag.value)
    }

    @Test
    fun aPageThatCannotBeLoadedLeavesTheListAndItsPagination() {
        val viewModel = NotificationsViewModel(notifications(), graph.analytics(9))
        viewModel.notifications.observeForever {}
        graph.idleUntil { viewModel.notifications.value.orEmpty().isNotEmpty() }
        val pagination = viewModel.pagination

        // Event 999 has no notifications page on the server, so this load fails. It is launched in
        // viewModelScope as the screen would launch it, and the list of 3 and the pagination must
        // stay unchanged.
        val loading = viewModel.viewModelScope.launch { NextPageLoader(viewModel, graph.server.apiUrl + "events/999/notifications").load() }
        graph.idleUntil { loading.isCompleted }

        assertEquals(3, viewModel.notifications.value!!.size)
        assertEquals(pagination, viewModel.pagination)
    }

    @Test
    fun aFailedFirstRefreshEndsTheLoadingWithoutACrash() {
        // The platform is busy: the notifications' first refresh is answered 503, which must not crash the app.
        graph.server.platform.circuitBreakerOpenUntil = OffsetDateTime.now().plusMinutes(5)
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Uncaught exceptions on this thread are collected instead of ending the run, so a crash
        // from the failed refresh shows up in crashes. The finally block puts the previous handler
        // back.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val viewModel = NotificationsViewModel(notifications(), graph.analytics(9))
            val loading = mutableListOf<Boolean>()
            viewModel.loading.observeForever { loading += it }

            // Every loading value is recorded, so the wait needs true to have appeared and false
            // to be the latest value. Checking only the last value could pass before the refresh
            // had started.
            graph.idleUntil { true in loading && loading.last() == false }

            assertEquals(emptyList<Throwable>(), crashes)
            assertNull(viewModel.pagination)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
    }

    @Test
    fun singleEventPreferenceDecidesWhetherTheEventCanBeSwitched() {
        // commit writes synchronously, so the view models built next read true.
        AppPreferences.defaultPreferences.edit().putBoolean("is_single_event", true).commit()
        assertFalse(timelineViewModel().hasMultipleEvents())

        // The event list holds three events, one a page: the preference is cleared and switching allowed.
        val viewModel = timelineViewModel()
        // canSwitchEvent starts false from the stored preference and only turns true once
        // refreshData has fetched the event list.
        assertEquals(false, viewModel.canSwitchEvent.value)
        viewModel.refreshData()
        graph.idleUntil { viewModel.canSwitchEvent.value == true }
        // Reading with a default of true means only a stored false passes.
        assertFalse(AppPreferences.defaultPreferences.getBoolean("is_single_event", true))
    }

    @Test
    fun failedEventListKeepsTheSwitchAsItWas() {
        AppPreferences.defaultPreferences.edit().putBoolean("is_single_event", true).commit()
        // With the server stopped, every request fails. canSwitchEvent keeps the false it read
        // from the preference, and pagination stays null.
        graph.server.stop()
        val viewModel = timelineViewModel()
        val loading = mutableListOf<Boolean>()
        viewModel.loading.observeForever { loading += it }

        viewModel.refreshData()
        graph.idleUntil { true in loading && loading.last() == false }

        assertEquals(false, viewModel.canSwitchEvent.value)
        assertNull(viewModel.pagination)
    }
}
