/*
 * Exercises the selfie view models and the circuit-breaker handling against a local StubServer,
 * using the Retrofit and EventDatabase that AppGraph builds around it. setUp builds the graph,
 * points EventSelection at its application and signs in, so the stored token reaches both the
 * app's own requests and the test's `get` helper; tearDown closes the graph. The LiveData tests
 * keep a value active with an empty forever-observer, then poll by idling the Robolectric main
 * looper in bounded rounds. Expected values are read straight from the server through `get`, not
 * written into the test, so seeded data can change without editing the assertions.
 */
package nu.veldezo.event_core.feature.selfie

import android.app.Application
import android.os.Looper
import androidx.lifecycle.liveData
import app.api.EventService
import app.api.ProfileService
import app.api.RaceService
import app.api.ParticipantService
import app.api.SelfieService
import app.analytics.FirebaseTracker
import app.article.bind.ArticleDataSource
import com.google.firebase.analytics.FirebaseAnalytics
import app.event.EventSelection
import app.ext.apiCall
import app.feature.ui.runTimer
import app.http.RequestInterceptor
import app.network.NetworkErrorType
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.SelfieRepository
import config.AppConfig
import java.time.Duration
import java.time.LocalDateTime
import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogViewModel
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexViewModel
import nu.veldezo.event_core.feature.share_result.ShareResultViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import android.widget.TextView
import com.mylaps.eventapp.fivekada.R
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubserver.StubServer
import testgraph.AppGraph

/**
 * The selfie screens' view models and the circuit breaker on the main Retrofit as ApplicationComponent builds it,
 * against the stand-in server, signed in as the seeded account that owns selfie 501 of event 92.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfieJobsTest {

    /**
     * Port 0 lets the server bind any free port, and JUnit creates a new instance for each test,
     * so every test gets its own server.
     */
    private val server = StubServer.start(port = 0)
    private lateinit var graph: AppGraph
    private lateinit var database: EventDatabase
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        // The database and Retrofit are taken from this one graph, so the view models and
        // repositories below share its server and storage.
        graph = AppGraph(server, EVENT)
        database = graph.database
        retrofit = graph.retrofit
        // EventSelection holds its context statically, so each test points it at this graph's
        // application.
        EventSelection.context = graph.context as Application
        signIn("jan@example.com")
    }

    @After
    fun tearDown() {
        graph.close()
    }

    /**
     * Each call builds a new repository over a new service proxy from the shared Retrofit.
     */
    private fun selfies() = SelfieRepository(retrofit.create(SelfieService::class.java))

    @Test
    fun selfieScreenListsTheEventsOverlays() {
        val participants = ParticipantsRepository(
            retrofit.create(ParticipantService::class.java), database.participantDao2, database.livePassingDao
        )
        val tracker = FirebaseTracker(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()))
        val viewModel = SelfieViewModel(selfies(), participants, ArticleDataSource(tracker, 0))
        // A LiveData only produces values while it has an active observer, and the empty lambda
        // keeps it active.
        viewModel.overlaysAndParticipant.observeForever {}

        // This waits at most 100 rounds of idling the main looper plus 20 ms of sleep.
        // return@repeat ends only the current round, so once the value has arrived the remaining
        // rounds do nothing.
        repeat(100) {
            if (viewModel.overlaysAndParticipant.value?.first != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The names are read from the server's own response, so the assertion follows whatever
        // overlays the server is seeded with.
        val expected = JSONObject(get("events/$EVENT/selfie-overlays")).getJSONArray("data")
        val names = viewModel.overlaysAndParticipant.value!!.first!!.map { it.name }
        // List equality checks the order as well as the names.
        assertEquals((0 until expected.length()).map { expected.getJSONObject(it).getString("name") }, names)
        // Without this, the test would also pass if both the server list and the view model list
        // were empty.
        assertTrue(names.size >= 2)
    }

    @Test
    fun shareResultOverlayShowsTheFinishedParticipantAndLoadsTheRace() {
        val participants = ParticipantsRepository(
            retrofit.create(ParticipantService::class.java), database.participantDao2, database.livePassingDao
        )
        // The detail screen that opens the share screen has stored the participant.
        runBlocking { participants.retrieveParticipant(920001) }
        val viewModel = ShareResultViewModel(
            ProfileRepository(retrofit.create(ProfileService::class.java), database.profileDao, database.participantDao2, database.eventDao),
            participants,
            RaceRepository(retrofit.create(RaceService::class.java), database.raceDao, database.shortcutDao),
        )
        viewModel.race.observeForever {}
        // The race is observed before the id is set, so the race value is already under watch when
        // the participant is chosen.
        viewModel.participantId.value = 920001

        repeat(100) {
            if (viewModel.race.value != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(921L, viewModel.race.value!!.id)
        // participant!! relies on the participant having loaded by the time the race arrived. The
        // overlay view is then inflated for that participant in the application context.
        val overlay = EventSelection.dynamicOverlayData.getOverlayView(RuntimeEnvironment.getApplication(), viewModel.participant.value!!)
        assertEquals("Anna de Vries - 5K", overlay.findViewById<TextView>(R.id.text).text.toString())
        // endsWith is used because only the end of the time text is fixed here.
        assertTrue(overlay.findViewById<TextView>(R.id.time).text.endsWith("24:40"))
    }

    @Test
    fun ownSelfieIsRemovedOnceAndThenGone() = runBlocking {
        val viewModel = ZenmeVexViewModel(selfies())

        // The delete is started in a scope built from runBlocking's context, so it runs on the
        // test's own blocking loop.
        zenmevex.SelfieDeleteCoroutine(viewModel, 501)(CoroutineScope(coroutineContext))
        assertEquals(true, viewModel.loadingData.value)

        // loadingData is cleared so that the second delete of the same id 501 can show its own
        // effect. Here that effect is leaving the value null.
        viewModel.loadingData.value = null
        zenmevex.SelfieDeleteCoroutine(viewModel, 501)(CoroutineScope(coroutineContext))
        assertNull(viewModel.loadingData.value)
        // After the removal, the timeline JSON no longer contains the "selfie" key anywhere.
        assertTrue(get("events/$EVENT/timeline").contains("\"selfie\"").not())
    }

    @Test
    fun circuitBreakerAnswerRaisesTheDialogAndItsTimerEnds() {
        // While this time lies in the future, the server answers API calls with the
        // circuit-breaker error. Here that lasts five minutes from now.
        server.platform.circuitBreakerOpenUntil = OffsetDateTime.now().plusMinutes(5)
        val events = retrofit.create(EventService::class.java)

        // apiCall returns a result object with either error or data set, so the refused call shows
        // up in answer.error and does not throw.
        val answer = runBlocking { apiCall { events.getEvent(EVENT) } }

        assertTrue(NetworkErrorType.CIRCUIT_BREAKER.matches(answer.error!!))
        // The dialog counts down to a minute past the target; one that is 59 s past has a second left.
        val viewModel = CircuitBreakerDialogViewModel(graph.analytics(1))
        val texts = mutableListOf<String>()
        // The liveData builder runs runTimer only while it is observed. Every text the timer emits
        // is collected, with the target set 59 s in the past.
        liveData { runTimer(viewModel, LocalDateTime.now().minusSeconds(59)) }.observeForever { texts += it }
        repeat(50) {
            if (viewModel.ready.value == true) return@repeat
            // Each round moves the looper's clock on by 500 ms but sleeps only 100 ms of real
            // time, for at most 50 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
        }
        assertEquals(true, viewModel.ready.value)
        assertEquals("0:00", texts.first())

        // Clearing the window makes the same service proxy get the event normally again.
        server.platform.circuitBreakerOpenUntil = null
        assertEquals(EVENT, runBlocking { apiCall { events.getEvent(EVENT) } }.data!!.id)
    }

    /** Signs in at the account service and stores the token where RequestInterceptor reads it. */
    private fun signIn(email: String) {
        val body = """{"email":"$email","password":"secret123"}""".toRequestBody("application/json".toMediaType())
        val answer = OkHttpClient().newCall(Request.Builder().url(server.accountUrl + "v2/login").post(body).build()).execute()
        // The whole api_token object is stored as a JSON string, and `get` reads its "token" field
        // back out.
        val token = JSONObject(answer.body!!.string()).getJSONObject("api_token")
        // commit writes synchronously, so the token is in place before the next request is built.
        AppConfig.defaultPreferences.edit().putString("token", token.toString()).commit()
    }

    /**
     * `get` goes through a plain OkHttpClient, not the app's Retrofit. It sets the Bearer header
     * and the ApplicationId header itself. If no token is stored, the "{}" default has no "token"
     * field and getString throws.
     */
    private fun get(path: String): String {
        val request = Request.Builder().url(server.apiUrl + path)
            .header("Authorization", "Bearer " + JSONObject(AppConfig.defaultPreferences.getString("token", "{}")!!).getString("token"))
            .header("ApplicationId", "$EVENT")
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    private companion object {
        const val EVENT = 92L
    }
}
