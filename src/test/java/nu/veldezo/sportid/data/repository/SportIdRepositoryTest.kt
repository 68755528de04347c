/*
 * Runs SportIdRepository against a MockWebServer bound to 127.0.0.1. The Koin application is
 * assembled in setUp from the session module and the di.sportid providers, so Room, Moshi,
 * Retrofit and the repository are built the way the app builds them. Each test queues responses
 * with enqueue before calling the repository, then reads the recorded requests with takeRequest in
 * the same order. The success test checks the paths, bodies and Authorization header of login and
 * logout, plus the user in the dao and the token in AppConfig.defaultPreferences. The error test
 * checks the NetworkError and that nothing is stored.
 */
package nu.veldezo.sportid.data.repository

import android.app.Application
import android.content.Context
import app.register.ImageUploadConfig
import config.AppConfig
import dao.SportIdDao
import di.sportid.AnalyticsProvider
import di.sportid.DaoProvider
import di.sportid.DatabaseProvider
import di.sportid.MoshiProvider
import di.sportid.RepositoryProvider
import di.sportid.RetrofitProvider
import di.sportid.SessionModule
import api.SportIdApi
import api.SportIdApiTwo
import kotlinx.coroutines.runBlocking
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.shared.data.network.Status
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.core.qualifier.qualifier
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.net.InetAddress

/**
 * Sign-in and sign-out of the account module against a local server, with the repository, Room
 * database, Moshi and Retrofit built by the module's own Koin providers (di.sportid).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportIdRepositoryTest {

    private val server = MockWebServer()
    private lateinit var koin: KoinApplication

    private val session = object : ImageUploadConfig {
        override val title: String? = null
        override val code: Int = 42
        override val isEnabled: Boolean = true
        override val token: String? = null
        override val isGuest: Boolean = false
        override val subtitle: String? = null
        override val viewModelClass: Class<*>? = null
    }

    private val userJson =
        """{"id":7,"first_name":"Anna","last_name":"Berg","email":"anna@example.org","avatar":{"small":"s.png"}}"""

    @Before
    fun setUp() {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        // server.url("/") ends in a slash, so Retrofit's relative paths resolve to requests such
        // as /v2/login.
        System.setProperty("eventapp.account.url", server.url("/").toString())
        val app = RuntimeEnvironment.getApplication()
        AppConfig.defaultPreferences = app.getSharedPreferences("test", Context.MODE_PRIVATE)
        AppConfig.moshi = MoshiProvider.moshi
        // The declarations of di.sportid.SportIdModules (the data modules) on the app's providers
        koin = koinApplication {
            androidContext(app)
            modules(
                module { SessionModule(session).declareSessionModule(this) },
                module {
                    // Each provider receives the Koin scope and the definition parameters, so it
                    // can get its own dependencies.
                    single { params -> DatabaseProvider.createDatabase(this, params) }
                    single<SportIdDao> { params -> DaoProvider.createDao(this, params) }
                    // Moshi is a factory here, while Retrofit under the same "sport_id" name is a
                    // single, so every API created below shares one Retrofit.
                    factory(named("sport_id")) { params -> MoshiProvider.createMoshi(this, params) }
                    single(named("sport_id")) { params -> RetrofitProvider.createRetrofit(this, params) }
                    single { params -> AnalyticsProvider.createAnalytics(this, params) }
                    single { params -> RepositoryProvider.createRepositories(this, params) }
                    // A new API proxy is created on each request, from the Retrofit qualified
                    // "sport_id".
                    factory { get<Retrofit>(qualifier("sport_id")).create(SportIdApi::class.java) }
                    factory { get<Retrofit>(qualifier("sport_id")).create(SportIdApiTwo::class.java) }
                }
            )
        }
    }

    @After
    fun tearDown() {
        koin.close()
        server.shutdown()
        System.clearProperty("eventapp.account.url")
    }

    @Test
    fun loginStoresUserAndTokenAndLogoutClearsThem() = runBlocking {
        val repository = koin.koin.get<SportIdRepository>()
        val dao = koin.koin.get<SportIdDao>()
        server.enqueue(MockResponse().setBody("""{"api_token":{"token":"t1","refresh_token":"r1"},"user":$userJson}"""))

        // The spaces around the email and the password are trimmed before sending, as the recorded
        // body shows.
        val login = repository.login(" anna@example.org ", "secret1 ")

        assertEquals(Status.SUCCESS, login.status)
        val loginRequest = server.takeRequest()
        assertEquals("/v2/login", loginRequest.path)
        assertEquals("""{"email":"anna@example.org","password":"secret1"}""", loginRequest.body.readUtf8())
        assertEquals("Berg", dao.getUser()?.last_name)
        // The token pair is saved as its JSON, which later code reads back under the "token" key.
        assertEquals("""{"token":"t1","refresh_token":"r1"}""", AppConfig.defaultPreferences.getString("token", null))

        // An empty 200 response answers the logout request.
        server.enqueue(MockResponse())
        repository.logout()

        val logoutRequest = server.takeRequest()
        assertEquals("/v2/logout", logoutRequest.path)
        // Logout sends the stored access token both as a Bearer header and as the JSON body, and
        // only then clears the dao and the preferences.
        assertEquals("Bearer t1", logoutRequest.getHeader("Authorization"))
        assertEquals("""{"token":"t1","refresh_token":"r1"}""", logoutRequest.body.readUtf8())
        assertNull(dao.getUser())
        assertNull(AppConfig.defaultPreferences.getString("token", null))
    }

    @Test
    fun wrongPasswordGivesTheServersErrorAndStoresNothing() = runBlocking {
        val repository = koin.koin.get<SportIdRepository>()
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"message":"Invalid credentials"}"""))

        val login = repository.login("anna@example.org", "wrong-password")

        assertEquals(Status.ERROR, login.status)
        // The error combines the message from the response body with the response's status code,
        // 401. The failed login leaves both stores empty.
        assertEquals(NetworkError(message = "Invalid credentials", statusCode = 401), login.error)
        assertNull(koin.koin.get<SportIdDao>().getUser())
        assertNull(AppConfig.defaultPreferences.getString("token", null))
    }
}
