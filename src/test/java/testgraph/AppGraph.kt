/*
 * Sets up the app's object graph for tests against the given server: shared preferences, system
 * properties holding the server's URLs, one Moshi, an in-memory Room database, one OkHttp client
 * and two Retrofit instances that share it. The init block's order matters, because the Retrofit
 * builders read the URL properties set earlier in it, and the database converters need the
 * finished Moshi. close() undoes the database, the properties and the server, and idleUntil drives
 * Robolectric's main looper while calls finish on other threads.
 */
package testgraph

import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.analytics.FirebaseTracker
import app.article.bind.ArticleDataSource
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
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.StubServer

/**
 * What ApplicationComponent provides (Moshi case 0, the database, the main Retrofit case 4 on client case 5, the
 * live Retrofit case 46 and the analytics tracker), built the same way and pointed at a stand-in server. Without an
 * [event], no event is selected and requests carry no application id (the events area's multi-event app).
 */
class AppGraph(val server: StubServer, event: Long? = 92) {

    /**
     * Robolectric's application, so the preferences files and the database belong to the test's
     * sandbox.
     */
    val context: Context = RuntimeEnvironment.getApplication()
    val moshi: Moshi
    val database: EventDatabase
    val retrofit: Retrofit
    val liveRetrofit: Retrofit

    init {
        CountryRegistry.init(context)
        AppPreferences.defaultPreferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
        // With the default event, "selected_event_id" becomes 92; with a null event the key is not
        // written.
        if (event != null) AppPreferences.defaultPreferences.edit().putLong("selected_event_id", event).commit()
        AppConfig.defaultPreferences = AppPreferences.defaultPreferences
        AppConfig.shouldBackupPreferences = context.getSharedPreferences("should_backup", Context.MODE_PRIVATE)
        System.setProperty("eventapp.api.url", server.apiUrl)
        System.setProperty("eventapp.live.url", server.liveUrl)
        // Each enum adapter turns an unrecognised JSON value into its fallback (an unknown sport
        // becomes Sport.UNKNOWN, an unknown icon becomes null), and nullSafe lets a JSON null
        // through as null instead of failing.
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
        // Published so code reaching Moshi through AppConfig parses the same way as the graph's
        // Retrofit and database.
        AppConfig.moshi = moshi
        // The converters get the same moshi as the network side. allowMainThreadQueries lets Room
        // queries run on the thread the test drives.
        database = Room.inMemoryDatabaseBuilder(context, EventDatabase::class.java)
            .addTypeConverter(GenderConverter(moshi))
            .addTypeConverter(ModelConverter(moshi))
            .allowMainThreadQueries()
            .build()
        // One client serves both Retrofits, so live calls also pass through RequestInterceptor,
        // ApplicationIdInterceptor (when an event is set) and ClientAuthenticator. Interceptors
        // run in the order they are added.
        val client = OkHttpClient.Builder()
            .addInterceptor(RequestInterceptor())
            .apply { if (event != null) addInterceptor(ApplicationIdInterceptor(event)) }
            .authenticator(ClientAuthenticator())
            .build()
        // Retrofit asks converter factories in the order they are added, so the two
        // ApiConverterFactory instances (arguments 0 and 1) get the first chance at a type, and
        // MoshiConverterFactory handles whatever they decline.
        retrofit = Retrofit.Builder()
            .client(client)
            .addConverterFactory(ApiConverterFactory(moshi, 0))
            .addConverterFactory(ApiConverterFactory(moshi, 1))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(System.getProperty("eventapp.api.url", "https://api.tracking.example/v1/"))
            .build()
        liveRetrofit = Retrofit.Builder()
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(System.getProperty("eventapp.live.url", "https://live.tracking.example:3000/"))
            .build()
    }

    /**
     * Creates services on the main retrofit only; a call such as service<SomeApi>() uses the
     * reified type, and the live Retrofit is not reachable through it.
     */
    inline fun <reified T> service(): T = retrofit.create(T::class.java)

    /** The analytics wrapper a view model gets, on a Firebase app set up for the test. */
    fun analytics(id: Int): ArticleDataSource {
        // The default FirebaseApp is created only when none exists, since initializing the default
        // app a second time throws.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
        }
        return ArticleDataSource(FirebaseTracker(FirebaseAnalytics.getInstance(context)), id)
    }

    /**
     * Clears only what this graph set up besides preferences: the shared preferences, AppConfig
     * fields and any FirebaseApp stay as they are.
     */
    fun close() {
        database.close()
        System.clearProperty("eventapp.api.url")
        System.clearProperty("eventapp.live.url")
        server.stop()
    }

    /** Runs the main looper until [done] holds, while calls finish on other threads. */
    fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        // The deadline counts wall-clock time, not looper time: each pass advances the looper by
        // 100 ms but really sleeps only 20 ms, so background calls get a chance to finish. done()
        // is checked first, so it returns at once if already true, and a missed deadline throws
        // IllegalStateException("timed out").
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
