package nu.veldezo.event_core.feature.splash

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.api.EventService
import app.config2.EventConfig
import app.event.EventSelection
import app.preferences.AppPreferences
import app.repository.EventRepository
import kotlinx.coroutines.runBlocking
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import testgraph.AppGraph

/** Where the app starts, from the launch intent, the stored event or the server's events. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplashJobsTest {
    private val graph = AppGraph(StubServer.start(port = 0))

    @Before
    fun startBugsnag() {
        // Selecting an event tags Bugsnag's reports with it, so Bugsnag runs as the application starts it.
        if (!Bugsnag.isStarted()) {
            Bugsnag.start(graph.context, Configuration("0123456789abcdef0123456789abcdef").apply { autoTrackSessions = false })
        }
    }

    @After
    fun tearDown() {
        // The selection is the app's, so the next tests start without one, as the events overview clears it.
        EventSelection.selectedEvent.value = null
        graph.close()
    }

    // As ApplicationComponent builds it: the event repository, the event configuration and analytics 24.
    private fun splashViewModel() = SplashViewModel(
        EventRepository(graph.service<EventService>(), graph.database.raceDao2, graph.database.rankingFilterDao2,
            graph.database.favouriteEventsDao, graph.moshi),
        EventConfig(), graph.analytics(24)
    )

    @Test
    fun aDeepLinkOrANotificationSelectsItsEvent() {
        AppPreferences.selectedEventId = null
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/event?event_id=92"))
        assertEquals(StartupState.EventFound(92), runBlocking { splashViewModel().resolveStartupState(link) })
        assertEquals(92L, AppPreferences.selectedEventId)
        assertEquals(92L, EventSelection.selectedEventId)

        // A notification carries the id as a string extra; -1 is no event and keeps the stored one.
        val notification = Intent().putExtra("event_id", "-1")
        assertEquals(StartupState.EventFound(92), runBlocking { splashViewModel().resolveStartupState(notification) })
    }

    @Test
    fun withoutAStoredEventTheEventListDecides() {
        AppPreferences.selectedEventId = null
        // The seeded server holds several events, so none is picked for the user.
        assertEquals(StartupState.Unconfigured, runBlocking { splashViewModel().resolveStartupState(Intent()) })
        assertNull(AppPreferences.selectedEventId)
    }
}
