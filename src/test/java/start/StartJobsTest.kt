package start

import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationManagerCompat
import app.event.EventSelection
import app.preferences.AppPreferences
import app.repository.ProfileRepository
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging
import com.mylaps.eventapp.fivekada.R
import config.AppConfig
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.splash.SplashActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start jobs, the circuit breaker's end and the resume's settings sync as a phone runs them: the application with its DI
 * component, the launcher activity, then the main activity it hands the startup state to, all against the stub server.
 */
class StartJobsTest : StartedAppTest() {

    @Test
    fun aFreshStartWithSeveralEventsAndNoneStoredListsTheEvents() {
        val main = start()
        assertNull(EventSelection.selectedEvent.value)
        assertEquals(R.id.eventsListFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun anEventIdInTheIntentOpensThatEventsTimelineWithoutTheItemsItsFeaturesLack() {
        start { putExtra("event_id", "94") }
        // The first visit welcomed the event (TimelineButtonsTest); the next opens on its timeline.
        val main = start { putExtra("event_id", "94") }
        assertEquals(94L, EventSelection.selectedEvent.value?.id)
        assertEquals(R.id.timeline, main.navController.currentDestination?.id)
        val menu = main.findViewById<BottomNavigationView>(R.id.bottom_nav).menu
        assertNull(menu.findItem(R.id.tracking))
        assertNotNull(menu.findItem(R.id.ranking_list))
    }

    @Test
    fun aDeepLinkOpensTheParticipantAndANotificationTapTheArticle() {
        // A link as the app shares it (EventShare) opens the app, as the manifest declares
        val app = RuntimeEnvironment.getApplication()
        val link = Uri.parse("https://${app.getString(R.string.deep_link_base_url)}/tracx/participant?event_id=92&participant_id=920001")
        val view = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE)
        assertEquals(SplashActivity::class.java.name, app.packageManager.resolveActivity(view, 0)?.activityInfo?.name)
        val linked = start { data = link }
        assertEquals(R.id.participantDetailBottomSheetFragment, linked.navController.currentDestination?.id)
        // Opened through the link, the timeline under the sheet keeps the event's welcome for a later visit.
        assertEquals(R.id.timeline, linked.navController.previousBackStackEntry?.destination?.id)
        assertFalse(92L in AppPreferences.welcomeShown)

        val tapped = start {
            putExtra("event_id", "92"); putExtra("notification_id", "2"); putExtra("category", "article"); putExtra("article_id", "9201")
        }
        assertEquals(R.id.articleBottomSheetFragment, tapped.navController.currentDestination?.id)
        // The tapped notification is read; the event's other two are not
        assertEquals(2, JSONObject(get("events/92/notifications/unread")).getInt("count"))
    }

    @Test
    fun theCircuitBreakersEndStartsTheAppAgain() {
        StartApp.server.platform.circuitBreakerOpenUntil = OffsetDateTime.now().plusMinutes(5)
        val main = try {
            start()
        } finally {
            StartApp.server.platform.circuitBreakerOpenUntil = null
        }
        assertEquals(R.id.circuitBreakerDialogFragment, main.navController.currentDestination?.id)

        main.viewModel.skipCircuitBreaker()
        assertTrue(main.isFinishing)
        assertEquals(SplashActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    private fun get(path: String) =
        OkHttpClient().newCall(Request.Builder().url(StartApp.server.apiUrl + path).build()).execute().use { it.body!!.string() }

    @Test
    fun signingInFromTheSettingsTakesANewProfileOnToItsSetUp() {
        val main = start { putExtra("event_id", "92") }
        main.closeWelcome()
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
        // The push token goes with the account: Firebase's components are there; no Google service answers here
        assertNotNull(FirebaseMessaging.getInstance())
        main.viewModel.updatePushToken()
        settle()
    }

    /** The settings sync of each resume (back from the cropper) keeps a profile saved meanwhile, its new avatar. */
    @Test
    fun theResumesSettingsSyncKeepsAProfileSavedMeanwhile() {
        val main = start { putExtra("event_id", "92") }
        val profiles = (MainViewModel::class.java.getDeclaredField("profileRepository").apply { isAccessible = true }
            .get(main.viewModel) as ProfileRepository).profileDao
        val settings = EventSettings(role = null, name = null, nextRanking = false, general = true, liveTracking = true)
        val jan = Profile(1, "Jan", "Jansen", eventSettings = settings)
        runBlocking { profiles.insert(jan) }
        main.viewModel.setNotificationSettings(NotificationManagerCompat.from(main))
        Thread.sleep(300) // it has read the profile; its next step waits for the main looper
        runBlocking { profiles.insert(jan.copy(avatarUrl = "${StartApp.server.apiUrl}media/new")) }
        settle()
        assertEquals("${StartApp.server.apiUrl}media/new", runBlocking { profiles.getProfile() }!!.avatarUrl)
    }
}
