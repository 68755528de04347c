/*
 * Builds the account service's Retrofit through RetrofitProvider.createRetrofit inside a local
 * Koin application, then signs in against the StubServer. setUp first initialises CountryRegistry
 * and both AppConfig preference stores and sets the eventapp.account.url system property, all
 * before the Retrofit single is resolved. The named Moshi reads dates as RFC 3339 and countries by
 * code. tearDown clears the property and stops the server, so the URL does not reach later tests.
 */
package di.sportid

import android.app.Application
import android.content.Context
import api.SportIdApi
import app.ext.apiCall
import app.ui2.CountryRegistry
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import config.AppConfig
import java.util.Date
import kotlinx.coroutines.runBlocking
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.shared.data.network.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubserver.StubServer

/**
 * Sign-in through the account service's Retrofit as RetrofitProvider builds it, pointed at the stand-in server by
 * the eventapp.account.url setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountServiceTest {

    private val server = StubServer.start(port = 0)
    private lateinit var api: SportIdApi

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        CountryRegistry.init(context)
        AppConfig.defaultPreferences = context.getSharedPreferences("default", Context.MODE_PRIVATE)
        AppConfig.shouldBackupPreferences = context.getSharedPreferences("should_backup", Context.MODE_PRIVATE)
        System.setProperty("eventapp.account.url", server.accountUrl)
        // The network part of SportIdModules; its Moshi reads dates and countries as MoshiProvider's does.
        val koin = koinApplication {
            modules(module {
                factory<Moshi>(named("sport_id")) {
                    Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()).add(CountryAdapter()).build()
                }
                single<Retrofit>(named("sport_id")) { params -> RetrofitProvider.createRetrofit(this, params) }
            })
        }.koin
        api = koin.get<Retrofit>(named("sport_id")).create(SportIdApi::class.java)
    }

    @After
    fun tearDown() {
        System.clearProperty("eventapp.account.url")
        server.stop()
    }

    @Test
    fun seededAccountSignsInAndGetsAToken() = runBlocking {
        val signedIn = api.loginV2(mapOf("email" to "jan@example.com", "password" to "secret123"))

        // The token only has to be non-blank. The user's country arrives as a code, which
        // CountryAdapter turns into the country with alpha3 "nld".
        assertTrue(signedIn.api_token!!.token.isNotBlank())
        assertEquals("Jansen", signedIn.user.last_name)
        assertEquals("nld", signedIn.user.country!!.alpha3)
    }
}
