/*
 * Builds the view models of the explore page and the content sheets directly, with no activity, on
 * an AppGraph for event 92 wired to a StubServer, and checks what their LiveData deliver. setUp
 * builds the graph, keeps its database and Retrofit, and starts FirebaseApp once per process with
 * fixed options, so FirebaseAnalytics can be obtained for the FirebaseTracker. The private helpers
 * build a new repository on each call. Every assertion reads its values through await, which runs
 * the main looper until a value arrives.
 */
package nu.veldezo.event_core.feature.explore

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import app.api.ArticleService
import app.api.ContactService
import app.api.EventService
import app.api.NotificationService
import app.api.ProfileService
import app.api.RaceService
import app.api.ShortcutService
import app.api.SponsorService
import app.article.bind.ArticleDataSource
import app.analytics.FirebaseTracker
import app.repository.ArticleRepository
import app.repository.ContactRepository
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.repository.ShortcutRepository
import app.repository.SponsorRepository
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import config.AppConfig
import eventmap.ToggleState
import java.time.Duration
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.feature.article.ArticleViewModel
import nu.veldezo.event_core.feature.contact.ContactViewModel
import nu.veldezo.event_core.feature.newsletter.NewsletterViewModel
import nu.veldezo.event_core.feature.program.ProgramViewModel
import nu.veldezo.event_core.feature.shortcut.ShortcutListViewModel
import nu.veldezo.event_core.feature.shortcut.ShortcutViewModel
import nu.veldezo.event_core.feature.sponsor.SponsorViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubserver.StubServer
import testgraph.AppGraph

/**
 * The explore page and the content sheets: each view model built as ApplicationComponent's provider code builds
 * it (ViewModelComponent cases 0, 2, 10, 15, 22, 23, 26, 49), on the main Retrofit pointed at the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExploreJobsTest {

    /**
     * A property initializer, so each test instance gets its own server. Two tests also use it
     * directly: one sets its circuit breaker and signIn reads its account URL.
     */
    private val server = StubServer.start(port = 0)
    private lateinit var graph: AppGraph
    private lateinit var database: EventDatabase
    private lateinit var retrofit: Retrofit
    private lateinit var analytics: FirebaseTracker

    @Before
    fun setUp() {
        graph = AppGraph(server, EVENT)
        val context: Context = graph.context
        database = graph.database
        retrofit = graph.retrofit
        val options = FirebaseOptions.Builder().setApplicationId("1:92:android:0").setApiKey("key").setProjectId("event").build()
        // FirebaseApp keeps its default app for the whole process, and initializing it a second
        // time throws, so only the first test initializes it.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context, options)
        analytics = FirebaseTracker(FirebaseAnalytics.getInstance(context))
    }

    @After
    fun tearDown() {
        graph.close()
    }

    /**
     * Each call builds a new repository.
     */
    private fun shortcuts() =
        ShortcutRepository(database.contactInfoDao2, database.anonymousSettingsDao, retrofit.create(ShortcutService::class.java))

    private fun races() = RaceRepository(retrofit.create(RaceService::class.java), database.raceDao, database.shortcutDao)

    private fun contact() = ContactRepository(retrofit.create(ContactService::class.java), database.contactInfoDao)

    /** Runs the main looper, its clock included, until the value arrives (or fails after ten seconds). */
    private fun <T> LiveData<T>.await(until: (T) -> Boolean = { true }): T {
        // An empty observer makes the LiveData active, so sources that start on activation begin
        // loading. The observer is never removed.
        observeForever {}
        val end = System.currentTimeMillis() + 10_000
        // A null value never passes, so the loop also waits for the first value to appear.
        while (value?.let(until) != true) {
            check(System.currentTimeMillis() < end) { "no value" }
            // idleFor advances the looper's clock by 50 ms and runs the tasks due by then; the
            // short real sleep gives work on other threads time to post.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // The loop only ends on a non-null value that satisfied `until`.
        return value!!
    }

    @Test
    fun exploreShowsTheSeededEventWithItsRacesAndShortcuts() {
        val viewModel = ExploreViewModel(
            EventRepository(retrofit.create(EventService::class.java), database.raceDao2, database.rankingFilterDao2,
                database.favouriteEventsDao, Moshi.Builder().build()),
            contact(), races(), shortcuts(),
            NotificationsRepository(retrofit.create(NotificationService::class.java), database.poiCacheDao),
            ArticleDataSource(analytics, 6)
        )

        // The cast fails the test if the header is not the map variant.
        val header = viewModel.header.await() as ExploreHeaderComponent.Map
        // Waits until at least two races are listed, not only the first value delivered.
        val raceNames = viewModel.races.await { it.size >= 2 }.map { it.name }
        val shortcutTypes = viewModel.shortcuts.await { it.isNotEmpty() }.map { it.type }

        assertEquals("Follow the runners", header.title)
        assertTrue(raceNames.size >= 2)
        assertTrue(shortcutTypes.containsAll(listOf("custom", "program", "contact")))
        assertTrue(viewModel.featured.await().isNotEmpty())
        assertEquals("info@example.org", viewModel.contactInfo.await { it != null }!!.email_address)
        assertEquals(true, ToggleState.flag.await())
    }

    @Test
    fun shortcutListAndDetail() {
        val list = ShortcutListViewModel(shortcuts(), ArticleDataSource(analytics, 23))
        val items = list.shortcuts.await { it != null }.items
        val detail = ShortcutViewModel(shortcuts(), ArticleDataSource(analytics, 22))
        // The shortcut is fetched and stored first, so the detail view model finds it once
        // shortcutId is set on the next line.
        runBlocking { detail.shortcutRepository.retrieveShortcut(items.first { it.type == "custom" }.id) }
        detail.shortcutId.value = items.first { it.type == "custom" }.id

        assertEquals("Practical information", detail.shortcutName.await())
        assertEquals("https://example.org/events/92/info", detail.shortcut.await().btnUrl)
    }

    @Test
    fun aFailedShortcutListFetchShowsAndEndsItsLoading() {
        // Opens the server platform's circuit breaker for five minutes, so the list fetch below is
        // expected to fail.
        server.platform.circuitBreakerOpenUntil = OffsetDateTime.now().plusMinutes(5)
        val list = ShortcutListViewModel(shortcuts(), ArticleDataSource(analytics, 23))
        val loading = mutableListOf<Boolean>()
        // Records every loading value, so the wait below can check that loading was reported true
        // and then ended as false.
        list.loading.observeForever { loading += it }

        list.loading.await { true in loading && it == false }
        // A failed fetch leaves the shortcuts without a value.
        assertEquals(null, list.shortcuts.value)
    }

    @Test
    fun sponsorsInTheirCategories() {
        val viewModel = SponsorViewModel(
            SponsorRepository(retrofit.create(SponsorService::class.java), database.listShortcutsCacheDao),
            ArticleDataSource(analytics, 25)
        )

        val categories = viewModel.categories.await()

        assertEquals(listOf("Main sponsors", "Partners"), categories.map { it.name })
        assertEquals(listOf("Harbour Bank", "Quay Water"), categories[0].sponsors.map { it.name })
        assertEquals("https://example.org/harbour-bank", categories[0].sponsors[0].website)
    }

    @Test
    fun programmeListsTheRaces() {
        val viewModel = ProgramViewModel(races(), ArticleDataSource(analytics, 15))

        assertTrue(viewModel.races.await { it.size >= 2 }.any { it.timelines.isNotEmpty() })
    }

    @Test
    fun articleAndContactInfoAreRead() {
        val article = ArticleViewModel(
            ArticleRepository(retrofit.create(ArticleService::class.java), database.timelineDao), ArticleDataSource(analytics, 0)
        )
        // The article is fetched into the repository before articleId is set, so the view model
        // finds it.
        runBlocking { article.repository.refreshArticle(9201) }
        article.articleId.value = 9201
        val contact = ContactViewModel(contact(), ArticleDataSource(analytics, 2))

        assertEquals("<p>Two courses along the water, one finish line.</p>", article.articleText.await())
        assertEquals("Welcome to the Harbour Run", article.article.await()!!.title)
        val info = contact.contactInfo.await { it != null }!!
        assertEquals("+31 10 000 0000", info.phoneNumber)
        assertEquals("Rotterdam", info.address.city)
        assertEquals("Harbour Run", info.socialLinks.single().label)
    }

    @Test
    fun newsletterSignUpIsStoredInTheProfile() {
        // Stores the account's token in the default preferences before the profile repository
        // sends any request.
        signIn("sara@example.com")
        val repository = ProfileRepository(
            retrofit.create(ProfileService::class.java), database.profileDao, database.participantDao2, database.eventDao
        )
        val viewModel = NewsletterViewModel(repository)

        // Followed by a wait on `subscribed`, so the sign-up's result is read only after the main
        // looper has been run.
        viewModel.signUp()

        assertEquals(true, viewModel.subscribed.await())
        // Also reads the newsletter flag back from the stored profile, not only from the view
        // model.
        assertEquals(true, repository.getProfile().await { it != null }!!.eventSettings!!.newsletter)
    }

    /**
     * Logs in through the account service's v2/login route and stores the `api_token` object, as a
     * JSON string, under "token". Unlike AppGraph.signIn, it does not fetch the profile
     * afterwards.
     */
    private fun signIn(email: String) {
        val body = """{"email":"$email","password":"secret123"}""".toRequestBody("application/json".toMediaType())
        val answer = OkHttpClient().newCall(Request.Builder().url(server.accountUrl + "v2/login").post(body).build()).execute()
        val token = JSONObject(answer.body!!.string()).getJSONObject("api_token")
        AppConfig.defaultPreferences.edit().putString("token", token.toString()).commit()
    }

    private companion object {
        /**
         * The event the graph is built for.
         */
        const val EVENT = 92L
    }
}
