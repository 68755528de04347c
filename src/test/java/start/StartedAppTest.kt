package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import app.event.EventSelection
import com.mylaps.eventapp.fivekada.R
import com.google.firebase.FirebaseApp
import java.time.Duration
import manager.Manager
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.EventApplication
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * What the tests of the whole started app share: the application with its DI component, the launcher activity started
 * as a phone starts it, and the main activity it hands the startup state to, against the stub server StartApp starts.
 * Each test is a new start of the app: the process-wide state the application sets up once is cleared after it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
abstract class StartedAppTest {

    /** The main activities started, stopped when the next one starts and after the test, as a phone stops them. */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun clearStart() {
        started.forEach { it.pause().stop() }
        Manager.isConfigured = false
        FirebaseApp.clearInstancesForTest()
        EventSelection.selectedEvent.value = null
    }

    /** Runs the main looper while the server answers. */
    protected fun settle() = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(30)
    }

    /** Starts the launcher activity with [extras], and returns the main activity the splash starts. */
    protected fun start(extras: Intent.() -> Unit = {}): MainActivity {
        started.forEach { it.pause().stop() }
        started.clear()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
        @Suppress("UNCHECKED_CAST")
        val splash: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
            .setup().get()
        // The splash goes on once the server has answered, which takes longer on a busy machine.
        val next = (1..10).firstNotNullOf { settle(); shadowOf(splash).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).also { started += it }.setup().get().also { settle() }
    }

    /** Closes the welcome overlay that an event's first visit opens on its timeline. */
    protected fun MainActivity.closeWelcome() {
        findViewById<View>(R.id.button).performClick()
        settle()
    }

    companion object {
        /** Clears what an earlier test class in the same run may have left (Firebase's default app), starts the server. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            FirebaseApp.clearInstancesForTest()
            StartApp.startServer()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = StartApp.stopServer()
    }
}
