package nu.veldezo.event_core.feature.timeline

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.event.EventSelection
import com.google.firebase.FirebaseApp
import com.mylaps.eventapp.fivekada.R
import java.time.Duration
import manager.Manager
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.EventApplication
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * The timeline's buttons (J13) as the started app joins them: its header button, the notifications button with its
 * unread dot, favourites, the feed's "see all" header and the event switch, each tapped on the Harbour Run's timeline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class TimelineButtonsTest {

    @After
    fun tearDown() {
        Manager.isConfigured = false
        FirebaseApp.clearInstancesForTest()
        EventSelection.selectedEvent.value = null
    }

    private fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }

    /** The launcher started with the event's id, as a link or a notification starts it: the main activity on its timeline. */
    @Suppress("UNCHECKED_CAST")
    private fun startOnTimeline(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.putExtra("event_id", "92")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        settle()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get().also { settle() }
    }

    /**
     * Taps the view, waits for the screen it opens (which may show its own first-visit intro on top), checks it and
     * goes back to the timeline.
     */
    private fun MainActivity.tapOpens(destination: Int, view: () -> View) {
        view().performClick()
        settle()
        assertEquals(destination, navController.getBackStackEntry(destination).destination.id)
        navController.popBackStack(R.id.timeline, false)
        settle()
        assertEquals(R.id.timeline, navController.currentDestination?.id)
    }

    @Test
    fun theTimelinesButtonsOpenTheirScreens() {
        val main = startOnTimeline()
        assertEquals(R.id.timeline, main.navController.currentDestination?.id)

        // The header's button is the logger: the live tracking map, where the own GPS tracking is started.
        main.tapOpens(R.id.tracking) {
            main.findViewById<RecyclerView>(R.id.headerRecycler).findViewHolderForAdapterPosition(1)!!.itemView
        }
        // The event has unread notifications: the dot shows, and the button opens the notifications.
        assertTrue(main.findViewById<View>(R.id.unreadIndicator).isVisible)
        main.tapOpens(R.id.notificationsFragment) { main.findViewById(R.id.notifications) }
        main.tapOpens(R.id.favoritesFragment) { main.findViewById(R.id.favorites) }
        // The shortcuts' "see all" header heads the feed and opens the list of shortcuts.
        main.tapOpens(R.id.shortcutListFragment) {
            main.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(0)!!.itemView
        }

        // With several events the switch button shows and leads to the events list.
        assertTrue(main.findViewById<View>(R.id.switchEvent).isVisible)
        main.findViewById<View>(R.id.switchEvent).performClick()
        settle()
        assertEquals(R.id.eventsListFragment, main.navController.currentDestination?.id)
    }

    companion object {
        private lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            FirebaseApp.clearInstancesForTest()
            server = StubServer.start(port = 0)
            System.setProperty("eventapp.api.url", server.apiUrl)
            System.setProperty("eventapp.live.url", server.liveUrl)
            System.setProperty("eventapp.account.url", server.accountUrl)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.stop()
    }
}
