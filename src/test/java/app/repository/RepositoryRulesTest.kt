/*
 * Tests the repositories against a local server and an in-memory Room database. The Moshi
 * adapters, OkHttp interceptor and authenticator, and converter factories are built in the app's
 * order. Setup stores 7 as the selected event, and the race and profile paths are expected to
 * carry it. The tests cover adding and removing favourites on the server and in the cache, and
 * caching a fetched race. HTTP errors become an ERROR result with the status code, and with the
 * message when the body can be read. A 403 profile fetch is followed by an initialise call.
 */
package app.repository

import android.app.Application
import android.content.Context
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import app.api.EventService
import app.api.ProfileService
import app.api.RaceService
import app.db.GenderConverter
import app.http.ClientAuthenticator
import app.http.RequestInterceptor
import app.json.ModelConverter
import app.moshi.AppJsonAdapterFactory
import app.data.moshi.ModelJsonAdapterFactory
import app.network.ApiConverterFactory
import app.preferences.AppPreferences
import app.ui2.CountryRegistry
import config.AppConfig
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import kotlinx.coroutines.runBlocking
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.data.network.Status
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The repositories' rules against a local server, with the converters and interceptors the app
 * puts on its Retrofit (ApplicationComponent) and an in-memory event database.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryRulesTest {

    /**
     * Started in setUp and shut down in tearDown with the database.
     */
    private val server = MockWebServer()
    private lateinit var database: EventDatabase
    private lateinit var retrofit: Retrofit
    private lateinit var moshi: Moshi

    @Before
    fun setUp() {
        server.start()
        val context: Context = RuntimeEnvironment.getApplication()
        CountryRegistry.init(context)
        AppPreferences.defaultPreferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        // Stores the selected event as 7. The race and profile paths below are expected to contain
        // it.
        AppPreferences.defaultPreferences.edit().putLong("selected_event_id", EVENT).commit()
        AppConfig.defaultPreferences = context.getSharedPreferences("default", Context.MODE_PRIVATE)
        AppConfig.shouldBackupPreferences = context.getSharedPreferences("should_backup", Context.MODE_PRIVATE)
        // Unknown sport or feature strings read as UNKNOWN instead of failing, and nullSafe lets
        // null through.
        moshi = Moshi.Builder()
            .add(AppJsonAdapterFactory())
            .add(LocalDateAdapter())
            .add(ZonedDateTimeAdapter())
            .add(ModelJsonAdapterFactory())
            .add(CountryAdapter())
            .add(Sport::class.java, EnumJsonAdapter.create(Sport::class.java).withUnknownFallback(Sport.UNKNOWN).nullSafe())
            .add(Feature::class.java, EnumJsonAdapter.create(Feature::class.java).withUnknownFallback(Feature.UNKNOWN).nullSafe())
            .build()
        // Main-thread queries are allowed because runBlocking calls the DAOs on the test thread.
        database = Room.inMemoryDatabaseBuilder(context, EventDatabase::class.java)
            .addTypeConverter(GenderConverter(moshi))
            .addTypeConverter(ModelConverter(moshi))
            .allowMainThreadQueries()
            .build()
        val client = OkHttpClient.Builder()
            .addInterceptor(RequestInterceptor())
            .authenticator(ClientAuthenticator())
            .build()
        // Same order as the app: both ApiConverterFactory instances, then plain Moshi as the
        // fallback.
        retrofit = Retrofit.Builder()
            .client(client)
            .addConverterFactory(ApiConverterFactory(moshi, 0))
            .addConverterFactory(ApiConverterFactory(moshi, 1))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(server.url("/v1/"))
            .build()
    }

    @After
    fun tearDown() {
        database.close()
        server.shutdown()
    }

    /**
     * Each call builds a new repository over the same database.
     */
    private fun events() = EventRepository(
        retrofit.create(EventService::class.java), database.raceDao2, database.rankingFilterDao2,
        database.favouriteEventsDao, moshi
    )

    private fun profiles() = ProfileRepository(
        retrofit.create(ProfileService::class.java), database.profileDao, database.participantDao2,
        database.eventDao
    )

    /**
     * The minimal event JSON the favourite endpoints answer with.
     */
    private fun event(id: Long) = """{"id":$id,"name":"Run $id","city":"Ada","country":"nl","state":"before"}"""

    private fun json(body: String, code: Int = 200) = MockResponse().setResponseCode(code).setBody(body)

    @Test
    fun favouritesAreAddedAndRemovedOnTheServerAndInTheCache() = runBlocking {
        // One response for the add and one for the remove.
        server.enqueue(json("""{"data":${event(5)}}"""))
        server.enqueue(json("""{"data":${event(5)}}"""))
        val repository = events()

        repository.addFavoriteById(5)
        // Read between the two calls, so both sides of the cache change are checked.
        val added = database.favouriteEventsDao.getCache()!!.events.map { it.id }
        repository.removeFavoriteById(5)

        // The request line ends with the protocol, so cutting at the last space leaves the method
        // and path.
        assertEquals("POST /v1/events/5/favorite", server.takeRequest().requestLine.substringBeforeLast(" "))
        assertEquals("DELETE /v1/events/5/favorite", server.takeRequest().requestLine.substringBeforeLast(" "))
        assertEquals(listOf(5L), added)
        assertEquals(emptyList<Long>(), database.favouriteEventsDao.getCache()!!.events.map { it.id })
    }

    @Test
    fun fetchedRaceIsCached() = runBlocking {
        // Here meta follows data, the reverse of the converter test.
        server.enqueue(json("""{"data":{"id":3,"name":"10K","start":"2024-05-12T09:30:00+02:00","distance":10000.0,"state":"before","sport":"running"},"meta":{}}"""))
        val repository = RaceRepository(retrofit.create(RaceService::class.java), database.raceDao, database.shortcutDao)

        val result = repository.retrieveRace(3)

        // The race call is passed only race id 3, and its path carries the selected event 7.
        assertEquals("/v1/events/$EVENT/races/3", server.takeRequest().path)
        assertEquals(Status.SUCCESS, result.status)
        assertEquals("10K", result.data!!.name)
        // loadRace is answered from the cache, since no further response is queued.
        assertEquals("10K", repository.loadRace(3).name)
    }

    @Test
    fun httpErrorBecomesNetworkErrorWithItsBody() = runBlocking {
        // A 422 with a message and field errors.
        server.enqueue(json("""{"message":"Start number taken","errors":{"start_number":["taken"]}}""", 422))

        val result = profiles().updateProfile(mapOf("event_settings" to mapOf("start_number" to "12")))

        assertEquals(Status.ERROR, result.status)
        assertNull(result.data)
        // The status code and the message are both taken from the error body.
        assertEquals(422, result.error!!.statusCode)
        assertEquals("Start number taken", result.error!!.message)
    }

    @Test
    fun httpErrorWithoutReadableBodyKeepsItsStatusCode() = runBlocking {
        // An HTML body cannot be read as JSON, but the status code 500 is still kept.
        server.enqueue(json("<html>down</html>", 500))

        val result = events().retrieveEvent(9)

        assertEquals(Status.ERROR, result.status)
        assertEquals(500, result.error!!.statusCode)
    }

    @Test
    fun forbiddenProfileIsInitialisedAgain() = runBlocking {
        // The profile fetch gets a 403, and the initialise call gets the profile.
        server.enqueue(json("""{"message":"Forbidden"}""", 403))
        server.enqueue(json("""{"data":{"id":4,"first_name":"Ada","last_name":"Lovelace"}}"""))

        val result = profiles().retrieve()

        assertEquals("/v1/events/$EVENT/profile", server.takeRequest().path)
        // The second request must be the POST to profile/initialize.
        assertEquals("POST /v1/profile/initialize", server.takeRequest().requestLine.substringBeforeLast(" "))
        assertEquals(Status.SUCCESS, result.status)
    }

    private companion object {
        /**
         * The event id stored as selected in setUp and expected in the paths.
         */
        const val EVENT = 7L
    }
}
