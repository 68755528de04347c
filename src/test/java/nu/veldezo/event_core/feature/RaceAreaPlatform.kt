package nu.veldezo.event_core.feature

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import app.analytics.FirebaseTracker
import app.api.RaceService
import app.api.RankingService
import app.api.TimetableService
import app.article.bind.ArticleDataSource
import app.data.moshi.ModelJsonAdapterFactory
import app.db.GenderConverter
import app.http.ClientAuthenticator
import app.http.RequestInterceptor
import app.json.ModelConverter
import app.moshi.AppJsonAdapterFactory
import app.network.ApiConverterFactory
import app.preferences.AppPreferences
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.repository.TimetableRepository
import app.ui2.CountryRegistry
import appidentity.ApplicationIdInterceptor
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import config.AppConfig
import java.time.Duration
import java.util.Date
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
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.StubServer

/**
 * The race, ranking and timetable repositories as ApplicationComponent builds them (Moshi case 0, Retrofit case
 * 4, client case 5 for the app of event 92, view model component's createRaceRepository/createRankingRepository),
 * on an in-memory database, pointed at the stand-in server by the eventapp.api.url setting.
 */
class RaceAreaPlatform {
    val server = StubServer.start(port = 0)
    val context: Context = RuntimeEnvironment.getApplication()
    val database: EventDatabase
    private val retrofit: Retrofit

    init {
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

    fun races() = RaceRepository(retrofit.create(RaceService::class.java), database.raceDao, database.shortcutDao)

    fun rankings() = RankingRepository(
        retrofit.create(RankingService::class.java), database.favouriteEventsCacheDao, database.rankingCacheDao,
        database.rankingFilterDao, database.participantDao2
    )

    fun timetables() = TimetableRepository(retrofit.create(TimetableService::class.java), database.mireRiaDao)

    fun analytics(id: Int) = ArticleDataSource(FirebaseTracker(FirebaseAnalytics.getInstance(context)), id)

    fun close() {
        database.close()
        System.clearProperty("eventapp.api.url")
        server.stop()
    }

    companion object {
        const val EVENT = 92L

        /**
         * Runs the main looper (and its clock) until the observed value passes the check, as the screen would
         * see it.
         */
        fun <T> LiveData<T>.await(check: (T) -> Boolean = { true }): T {
            observeForever { }
            val deadline = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                value?.let { if (check(it)) return it }
                Thread.sleep(20)
            }
            fail("No value passed the check; last: $value")
            throw AssertionError()
        }
    }
}
