package app.repository

import android.app.Application
import android.content.Context
import androidx.room.Room
import app.api.EventService
import app.api.ParticipantService
import app.data.moshi.ModelJsonAdapterFactory
import app.db.GenderConverter
import app.http.ClientAuthenticator
import app.http.RequestInterceptor
import app.json.ModelConverter
import app.moshi.AppJsonAdapterFactory
import app.network.ApiConverterFactory
import app.preferences.AppPreferences
import app.ui2.CountryRegistry
import appidentity.ApplicationIdInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import config.AppConfig
import java.util.Date
import kotlinx.coroutines.runBlocking
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.DynamicOverlayType
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.PassingTriggerType
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoopType
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.event_core.global.Feature
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.StubServer

/**
 * The repositories on the main Retrofit as ApplicationComponent builds it (Moshi case 0, Retrofit case 4, client
 * case 5 for an app of event 92), pointed at the stand-in server by the eventapp.api.url setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StubServerRepositoryTest {

    private val server = StubServer.start(port = 0)
    private lateinit var database: EventDatabase
    private lateinit var retrofit: Retrofit
    private lateinit var moshi: Moshi

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        CountryRegistry.init(context)
        AppPreferences.defaultPreferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        AppPreferences.defaultPreferences.edit().putLong("selected_event_id", EVENT).commit()
        AppConfig.defaultPreferences = context.getSharedPreferences("default", Context.MODE_PRIVATE)
        AppConfig.shouldBackupPreferences = context.getSharedPreferences("should_backup", Context.MODE_PRIVATE)
        System.setProperty("eventapp.api.url", server.apiUrl)
        moshi = Moshi.Builder()
            .add(AppJsonAdapterFactory())
            .add(LocalDateAdapter())
            .add(ZonedDateTimeAdapter())
            .add(ModelJsonAdapterFactory())
            .add(CountryAdapter())
            .add(Icon::class.java, EnumJsonAdapter.create(Icon::class.java).withUnknownFallback(null).nullSafe())
            .add(Sport::class.java, EnumJsonAdapter.create(Sport::class.java).withUnknownFallback(Sport.UNKNOWN).nullSafe())
            .add(DynamicOverlayType::class.java,
                EnumJsonAdapter.create(DynamicOverlayType::class.java).withUnknownFallback(DynamicOverlayType.TRACX).nullSafe())
            .add(TimingLoopType::class.java, EnumJsonAdapter.create(TimingLoopType::class.java).withUnknownFallback(TimingLoopType.SPLIT).nullSafe())
            .add(PassingTriggerType::class.java,
                EnumJsonAdapter.create(PassingTriggerType::class.java).withUnknownFallback(PassingTriggerType.TIMELINE).nullSafe())
            .add(Feature::class.java, EnumJsonAdapter.create(Feature::class.java).withUnknownFallback(Feature.UNKNOWN).nullSafe())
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
    }

    @After
    fun tearDown() {
        database.close()
        System.clearProperty("eventapp.api.url")
        server.stop()
    }

    private fun events() = EventRepository(
        retrofit.create(EventService::class.java), database.raceDao2, database.rankingFilterDao2,
        database.favouriteEventsDao, moshi
    )

    private fun participants() = ParticipantsRepository(
        retrofit.create(ParticipantService::class.java), database.participantDao2, database.livePassingDao
    )

    @Test
    fun eventsOfTheAppArePagedByTheNextLink() = runBlocking {
        val repository = events()

        val first = repository.retrieveAllWithLimit(1)
        val second = repository.retrieveEventsWithUrl(first.pagination!!.links.next!!).data!!

        assertEquals(listOf(92L), first.items.map { it.id })
        assertEquals(listOf(93L), second.items.map { it.id })
        assertNull(second.pagination!!.links.next)
        assertEquals("Forest Trail Ride", repository.getEvent(93).name)
    }

    @Test
    fun addedFavouriteIsListed() = runBlocking {
        val repository = events()

        repository.addFavoriteById(93)
        val favourites = repository.retrieveFavorites()

        assertEquals(listOf(93L), favourites.items.map { it.id })
        assertEquals(true, favourites.items.single().is_favorite)
    }

    @Test
    fun followedParticipantIsListedUntilUnfollowed() = runBlocking {
        val repository = participants()

        repository.followParticipant(920002, "")
        val following = repository.retrieveFollowing().data!!.participants.map { it.id }
        repository.unfollowParticipant(920002)

        assertEquals(listOf(920002L), following)
        assertEquals(emptyList<Long>(), repository.retrieveFollowing().data!!.participants.map { it.id })
        assertEquals(false, repository.getParticipant(920002)!!.is_following)
    }

    private companion object {
        const val EVENT = 92L
    }
}
