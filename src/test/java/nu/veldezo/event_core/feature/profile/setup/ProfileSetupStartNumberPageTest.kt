package nu.veldezo.event_core.feature.profile.setup

import android.app.Application
import android.os.Looper
import app.api.ProfileService
import app.preferences.AppPreferences
import app.repository.ProfileRepository
import config.AppConfig
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The wizard's start-number page, signed in to the stand-in server as a seeded account with an event selected: a
 * free number is linked and the wizard moves on, a taken one comes back as an error of the event's list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileSetupStartNumberPageTest {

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
        val body = """{"email":"jan@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())
        val response = OkHttpClient().newCall(Request.Builder().url(server.accountUrl + "v1/login").post(body).build()).execute()
        AppConfig.defaultPreferences.edit()
            .putString("token", JSONObject(response.body!!.string()).getJSONObject("api_token").toString()).commit()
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

    @Test
    fun freeNumberIsLinkedAndTheWizardMovesOnTakenOneIsRefused() {
        val setup = ProfileSetupViewModel(repository)
        val page = ProfileSetupStartNumberViewModel(repository)
        page.canSubmit.observeForever { }
        page.inputValid.observeForever { }

        page.setStartNumber("107")
        page.connect()
        val taken = await { page.formError.value }
        await { page.linkState.value?.takeIf { it == ProfileStartNumberLinkState.None } }
        page.setStartNumber("103")
        page.connect()
        await { page.linkState.value as? ProfileStartNumberLinkState.Loaded }
        // As the page does on Loaded when it is not the last page.
        setup.nextPage()
        val saved = await { runBlocking { graph.database.profileDao.getProfile() }?.takeIf { it.eventSettings?.startNumber != null } }

        assertTrue(taken.isInList)
        assertTrue(taken.message!!.contains("107"))
        assertEquals("103", saved.eventSettings!!.startNumber)
        assertEquals(1, setup.page.value)
    }

    private companion object {
        const val EVENT = 92L
    }
}
