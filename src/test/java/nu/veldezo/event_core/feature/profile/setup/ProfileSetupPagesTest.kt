package nu.veldezo.event_core.feature.profile.setup

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.api.ProfileService
import app.preferences.AppPreferences
import app.profilesetup.SendNotificationSettingsCoroutine
import app.repository.ProfileRepository
import config.AppConfig
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import testgraph.AppGraph
import java.time.Duration

/**
 * The notifications, role and GPS pages of the profile set-up wizard, through the members the pages call (the role
 * page's selection, the notifications page's send block as its next button launches it, the GPS page's location
 * setting and permission), signed in to the stand-in server as a seeded account with an event selected. The start-number
 * page is checked on the screen in ProfileSetupWizardTest.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileSetupPagesTest {

    private val server = StubServer.start(port = 0)
    private lateinit var graph: AppGraph
    private lateinit var repository: ProfileRepository

    @Before
    fun setUp() {
        graph = AppGraph(server, EVENT)
        AppConfig.shouldBackupPreferences.edit().putString("unique_identifier", "device-1").commit()
        AppPreferences.defaultPreferences.edit().putLong("selected_event_id", EVENT).commit()
        repository = ProfileRepository(
            graph.service<ProfileService>(), graph.database.profileDao, graph.database.participantDao2, graph.database.eventDao
        )
        signIn(server)
        runBlocking { repository.retrieve() }
    }

    @After
    fun tearDown() {
        graph.close()
    }

    private fun <T> await(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(10)
        }
        fail("no value came")
        throw IllegalStateException()
    }

    private fun savedProfile(check: (Profile) -> Boolean) =
        await { runBlocking { graph.database.profileDao.getProfile() }?.takeIf(check) }

    @Test
    fun pagesSaveTheChosenRoleTheNotificationTogglesAndGps() {
        val setup = ProfileSetupViewModel(repository)
        val gps = ProfileSetupGpsViewModel(SavedStateHandle(mapOf("extra_is_last_page" to true)), repository)
        gps.state.observeForever { }

        // Role page: the toggle's role goes into the wizard's selection, which the save sends.
        setup.roleSelection.value = ProfileRole.PRESS
        setup.connect(true)
        await { setup.page.value?.takeIf { it == 1 } }
        // Notifications page: the next button launches the send with the two switches' states.
        setup.viewModelScope.launch(
            EmptyCoroutineContext, CoroutineStart.DEFAULT,
            SendNotificationSettingsCoroutine(
                setup, EventSettings(role = null, name = null, nextRanking = false, general = true, liveTracking = false), null
            )
        )
        await { setup.page.value?.takeIf { it == 2 } }
        // GPS page: the device's location setting is saved, then permission is given.
        gps.locationEnabled.value = true
        await { gps.gpsEnabled.value?.takeIf { it } }
        val needsPermission = gps.state.value
        gps.isPermissionGranted(true)
        val saved = savedProfile { it.eventSettings?.gpsTrackingEnabled == true }

        assertEquals(ProfileRole.PRESS, saved.eventSettings!!.role)
        assertTrue(saved.eventSettings!!.general)
        assertFalse(saved.eventSettings!!.liveTracking)
        assertEquals(ProfileSetupGpsViewModel.GpsStatus.PermissionNeeded, needsPermission)
        assertTrue(gps.state.value is ProfileSetupGpsViewModel.GpsStatus.Enabled)
    }

    private companion object {
        const val EVENT = 92L
    }
}

/** Signs in to the stand-in account service as a seeded account, stores the token as the app stores it and returns it. */
internal fun signIn(server: StubServer, email: String = "jan@example.com"): String {
    val body = """{"email":"$email","password":"secret123"}""".toRequestBody("application/json".toMediaType())
    val response = OkHttpClient().newCall(Request.Builder().url(server.accountUrl + "v1/login").post(body).build()).execute()
    val token = JSONObject(response.body!!.string()).getJSONObject("api_token")
    AppConfig.defaultPreferences.edit().putString("token", token.toString()).commit()
    return token.getString("token")
}
