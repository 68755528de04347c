package start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import app.event.EventSelection
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.FirebaseApp
import com.mylaps.eventapp.fivekada.R
import config.AppConfig
import java.time.Duration
import manager.Manager
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.eventapp.EventApplication
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start jobs (J1-J4) as a phone runs them: the application with its DI component, the launcher activity, then the
 * main activity it hands the startup state to, all against the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventApplication::class)
class StartJobsTest {

    /** Each test is a new start of the app: the process-wide state the application sets up once is cleared. */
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

    /** Starts the launcher activity with [extras] and [data], and returns the main activity the splash starts. */
    private fun start(extras: Intent.() -> Unit = {}): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(extras)
        val splash: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch)
            .setup().get()
        settle()
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get().also { settle() }
    }

    @Test
    fun aFreshStartWithSeveralEventsAndNoneStoredListsTheEvents() {
        val main = start()
        assertNull(EventSelection.selectedEvent.value)
        assertEquals(R.id.eventsListFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun anEventIdInTheIntentOpensThatEventsTimelineWithoutTheItemsItsFeaturesLack() {
        val main = start { putExtra("event_id", "94") }
        assertEquals(94L, EventSelection.selectedEvent.value?.id)
        assertEquals(R.id.timeline, main.navController.currentDestination?.id)
        val menu = main.findViewById<BottomNavigationView>(R.id.bottom_nav).menu
        assertNull(menu.findItem(R.id.tracking))
        assertNotNull(menu.findItem(R.id.ranking_list))
    }

    @Test
    fun aDeepLinkOpensTheParticipantAndANotificationTapTheArticle() {
        val linked = start { data = Uri.parse("https://app.example/participant?participant_id=920001&event_id=92") }
        assertEquals(R.id.participantDetailBottomSheetFragment, linked.navController.currentDestination?.id)

        val tapped = start { putExtra("event_id", "92"); putExtra("category", "article"); putExtra("article_id", "9201") }
        assertEquals(R.id.articleBottomSheetFragment, tapped.navController.currentDestination?.id)
    }

    @Test
    fun signingInFromTheSettingsTakesANewProfileOnToItsSetUp() {
        val main = start { putExtra("event_id", "92") }
        // Without a stored token (the log-in was cancelled) the refresh fetches nothing
        main.viewModel.refresh(showLoadingIndicator = false)
        settle()
        assertEquals(R.id.timeline, main.navController.currentDestination?.id)

        // The log-in screen stores the account's token; the settings screen then refreshes through the shell
        val login = Request.Builder().url(StartApp.server.accountUrl + "v2/login")
            .post("""{"email":"jan@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType()))
        val json = OkHttpClient().newCall(login.build()).execute().use { it.body!!.string() }
        AppConfig.defaultPreferences.edit().putString("token", JSONObject(json).getJSONObject("api_token").toString()).commit()
        main.viewModel.refresh(showLoadingIndicator = false)
        settle()
        assertEquals(R.id.profileSetupFragment, main.navController.currentDestination?.id)
    }

    companion object {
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
