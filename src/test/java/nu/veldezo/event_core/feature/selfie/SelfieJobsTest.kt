package nu.veldezo.event_core.feature.selfie

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.liveData
import androidx.room.Room
import app.api.EventService
import app.api.ProfileService
import app.api.RaceService
import app.api.ParticipantService
import app.api.SelfieService
import app.analytics.FirebaseTracker
import app.article.bind.ArticleDataSource
import com.google.firebase.analytics.FirebaseAnalytics
import app.data.moshi.ModelJsonAdapterFactory
import app.db.GenderConverter
import app.event.EventSelection
import app.ext.apiCall
import app.feature.ui.runTimer
import app.http.ClientAuthenticator
import app.http.RequestInterceptor
import app.json.ModelConverter
import app.moshi.AppJsonAdapterFactory
import app.network.ApiConverterFactory
import app.network.NetworkErrorType
import app.preferences.AppPreferences
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.SelfieRepository
import app.ui2.CountryRegistry
import appidentity.ApplicationIdInterceptor
import circuitbreaker.CircuitBreakerTimer
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import config.AppConfig
import java.time.Duration
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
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
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.StubServer

/**
 * The selfie screens' view models and the circuit breaker on the main Retrofit as ApplicationComponent builds it,
 * against the stand-in server, signed in as the seeded account that owns selfie 501 of event 92.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelfieJobsTest {

    private val server = StubServer.start(port = 0)
    private lateinit var database: EventDatabase
    private lateinit var retrofit: Retrofit

    @Before
    fun setUp() {
        val context: Application = RuntimeEnvironment.getApplication()
        EventSelection.context = context
        CountryRegistry.init(context)
        AppPreferences.defaultPreferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        AppPreferences.defaultPreferences.edit().putLong("selected_event_id", EVENT).commit()
        AppConfig.defaultPreferences = context.getSharedPreferences("default", Context.MODE_PRIVATE)
        AppConfig.shouldBackupPreferences = context.getSharedPreferences("should_backup", Context.MODE_PRIVATE)
        System.setProperty("eventapp.api.url", server.apiUrl)
        val moshi = Moshi.Builder()
            .add(AppJsonAdapterFactory())
            .add(LocalDateAdapter())
            .add(ZonedDateTimeAdapter())
            .add(ModelJsonAdapterFactory())
            .add(CountryAdapter())
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .build()
        database = Room.inMemoryDatabaseBuilder(context, EventDatabase::class.java)
            .addTypeConverter(GenderConverter(moshi))
            .addTypeConverter(ModelConverter(moshi))
            .allowMainThreadQueries()
            .build()
        val client = OkHttpClient.Builder()
            .addInterceptor(RequestInterceptor())
            .addInterceptor(ApplicationIdInterceptor(EVENT))
            .authenticator(ClientAuthenticator())
            .build()
        retrofit = Retrofit.Builder()
            .client(client)
            .addConverterFactory(ApiConverterFactory(moshi, 0))
            .addConverterFactory(ApiConverterFactory(moshi, 1))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(System.getProperty("eventapp.api.url", "https://api.tracking.example/v1/"))
            .build()
        signIn("jan@example.com")
    }

    @After
    fun tearDown() {
        database.close()
        System.clearProperty("eventapp.api.url")
        server.stop()
    }

    private fun selfies() = SelfieRepository(retrofit.create(SelfieService::class.java))

    @Test
    fun selfieScreenListsTheEventsOverlays() {
        val participants = ParticipantsRepository(
            retrofit.create(ParticipantService::class.java), database.participantDao2, database.livePassingDao
        )
        val tracker = FirebaseTracker(FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()))
        val viewModel = SelfieViewModel(selfies(), participants, ArticleDataSource(tracker, 0))
        viewModel.overlaysAndParticipant.observeForever {}

        repeat(100) {
            if (viewModel.overlaysAndParticipant.value?.first != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val expected = JSONObject(get("events/$EVENT/selfie-overlays")).getJSONArray("data")
        val names = viewModel.overlaysAndParticipant.value!!.first!!.map { it.name }
        assertEquals((0 until expected.length()).map { expected.getJSONObject(it).getString("name") }, names)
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
        viewModel.participantId.value = 920001

        repeat(100) {
            if (viewModel.race.value != null) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(921L, viewModel.race.value!!.id)
        val overlay = EventSelection.dynamicOverlayData.getOverlayView(RuntimeEnvironment.getApplication(), viewModel.participant.value!!)
        assertEquals("Anna de Vries - 5K", overlay.findViewById<TextView>(R.id.text).text.toString())
        assertTrue(overlay.findViewById<TextView>(R.id.time).text.endsWith("24:40"))
    }

    @Test
    fun ownSelfieIsRemovedOnceAndThenGone() = runBlocking {
        val viewModel = ZenmeVexViewModel(selfies())

        zenmevex.SelfieDeleteCoroutine(viewModel, 501)(CoroutineScope(coroutineContext))
        assertEquals(true, viewModel.loadingData.value)

        viewModel.loadingData.value = null
        zenmevex.SelfieDeleteCoroutine(viewModel, 501)(CoroutineScope(coroutineContext))
        assertNull(viewModel.loadingData.value)
        assertTrue(get("events/$EVENT/timeline").contains("\"selfie\"").not())
    }

    @Test
    fun circuitBreakerAnswerRaisesTheDialogAndItsTimerEnds() {
        server.platform.circuitBreakerOpenUntil = OffsetDateTime.now().plusMinutes(5)
        val events = retrofit.create(EventService::class.java)

        val answer = runBlocking { apiCall { events.getEvent(EVENT) } }

        assertTrue(NetworkErrorType.CIRCUIT_BREAKER.matches(answer.error!!))
        // The dialog counts down to a minute past the target; one that is 59 s past has a second left.
        val viewModel = CircuitBreakerDialogViewModel(CircuitBreakerTimer())
        val texts = mutableListOf<String>()
        liveData { runTimer(viewModel, LocalDateTime.now().minusSeconds(59)) }.observeForever { texts += it }
        repeat(50) {
            if (viewModel.ready.value == true) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(100)
        }
        assertEquals(true, viewModel.ready.value)
        assertEquals("0:00", texts.first())

        server.platform.circuitBreakerOpenUntil = null
        assertEquals(EVENT, runBlocking { apiCall { events.getEvent(EVENT) } }.data!!.id)
    }

    /** Signs in at the account service and stores the token where RequestInterceptor reads it. */
    private fun signIn(email: String) {
        val body = """{"email":"$email","password":"secret123"}""".toRequestBody("application/json".toMediaType())
        val answer = OkHttpClient().newCall(Request.Builder().url(server.accountUrl + "v2/login").post(body).build()).execute()
        val token = JSONObject(answer.body!!.string()).getJSONObject("api_token")
        AppConfig.defaultPreferences.edit().putString("token", token.toString()).commit()
    }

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
