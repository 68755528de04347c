package nu.veldezo.event_core.feature.settings

import android.content.Context
import android.os.Looper
import androidx.room.Room
import app.api.ProfileService
import app.api.SettingsService
import app.data.moshi.ModelJsonAdapterFactory
import app.db.GenderConverter
import app.event.EventSelection
import app.http.ClientAuthenticator
import app.http.RequestInterceptor
import app.json.ModelConverter
import app.moshi.AppJsonAdapterFactory
import app.network.ApiConverterFactory
import app.preferences.AppPreferences
import app.repository.ProfileRepository
import app.repository.SettingsRepository
import app.ui2.CountryRegistry
import appidentity.ApplicationIdInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import config.AppConfig
import java.time.Duration
import java.util.Date
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.event_core.global.Feature
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubserver.StubServer

/**
 * The settings area's repositories as ApplicationComponent builds them (Moshi case 0, Retrofit case 4,
 * client case 5, the Room database), against the stand-in server, for an app of event 92.
 */
class SettingsRig {
    val server = StubServer.start(port = 0)
    val context: Context = RuntimeEnvironment.getApplication()
    val moshi: Moshi
    val database: EventDatabase
    val retrofit: Retrofit

    init {
        CountryRegistry.init(context)
        EventSelection.context = RuntimeEnvironment.getApplication()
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
            .add(Feature::class.java, EnumJsonAdapter.create(Feature::class.java).withUnknownFallback(Feature.UNKNOWN).nullSafe())
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .build()
        AppConfig.moshi = moshi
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

    fun profileService(): ProfileService = retrofit.create(ProfileService::class.java)

    fun profileRepository() = ProfileRepository(profileService(), database.profileDao, database.participantDao2, database.eventDao)

    fun settingsRepository() = SettingsRepository(retrofit.create(SettingsService::class.java), database.eventDao)

    /** Signs in a seeded account through the account service's login route and keeps its token, as the login screen does. */
    fun signIn(email: String) {
        val body = """{"email":"$email","password":"secret123"}"""
        val request = Request.Builder().url(server.accountUrl + "v2/login")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val json = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        val token = Regex("\"api_token\":(\\{[^}]*\\})").find(json)!!.groupValues[1]
        AppConfig.defaultPreferences.edit().putString("token", token).commit()
        runBlocking { profileRepository().retrieve() }
    }

    /** Runs the main looper, clock included, until the view model's coroutines are done. */
    fun settle(viewModel: ViewModel) {
        val jobs = viewModel.viewModelScope.coroutineContext.job
        val until = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        } while (jobs.children.any { it.isActive } && System.currentTimeMillis() < until)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        check(jobs.children.none { it.isActive }) { "the view model's work did not finish" }
    }

    fun close() {
        database.close()
        System.clearProperty("eventapp.api.url")
        AppConfig.defaultPreferences.edit().clear().commit()
        AppConfig.shouldBackupPreferences.edit().clear().commit()
        server.stop()
    }

    companion object {
        const val EVENT = 92L
    }
}
