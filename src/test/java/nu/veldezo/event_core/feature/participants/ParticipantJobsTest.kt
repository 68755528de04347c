/*
 * Tests the participant view models and repositories without any screen, building each by hand
 * from `AppGraph`'s Retrofit, Moshi and database for event 92, with a `StubServer` answering.
 * Network replies land on the main looper. `waitFor` drives that looper in 50 ms steps until a
 * condition holds or 10 seconds of wall time pass. `watched()` adds an empty observer, so LiveData
 * that only works while observed starts producing values. The helper functions build fresh
 * repositories on each call; `setUp` makes a new graph and `tearDown` closes it.
 */
package nu.veldezo.event_core.feature.participants

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.api.ContactService
import app.api.EventService
import app.api.NotificationService
import app.api.PushTokenService
import app.api.RankingService
import app.api.SettingsService
import app.api.TimelineService
import app.config2.EventConfig
import app.main.toggleFollowParticipant
import globalcache.GlobalCacheHelper
import app.repository.ContactRepository
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.PushTokenRepository
import app.repository.RankingRepository
import app.repository.SettingsRepository
import app.repository.TimelineRepository
import nu.veldezo.event_core.feature.main.MainViewModel
import app.api.ParticipantService
import app.api.ProfileService
import app.api.RaceService
import app.article.bind.ArticleDataSource
import app.analytics.FirebaseTracker
import app.participant.detail.ParticipantRetrieveCoroutine
import app.event.EventSelection
import app.participants2.ParticipantViewHolder2
import app.participants2.ParticipantsAdapter
import app.participants2.findParticipantsPageCoroutine
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import com.mylaps.eventapp.fivekada.R
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.scanqr.followParticipantCoroutine
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import java.time.Duration
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.ProfileQr
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.following.FollowingViewModel
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel
import nu.veldezo.event_core.feature.pincode.FollowPinCodeViewModel
import nu.veldezo.event_core.feature.qr.ScanQrViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The participant screens' view models (find, detail, following, PIN, scan), built as ApplicationComponent's
 * SwitchingProvider builds them, on the main Retrofit pointed at the stand-in server for the app of event 92.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParticipantJobsTest {

    /**
     * JUnit creates a new instance per test method, so each test gets its own server.
     */
    private val server = StubServer.start(port = 0)
    private lateinit var graph: AppGraph
    private lateinit var context: Context
    private lateinit var database: EventDatabase
    private lateinit var retrofit: Retrofit
    private lateinit var moshi: Moshi

    @Before
    fun setUp() {
        // The graph's parts are copied into fields so the repository helpers below can use them.
        graph = AppGraph(server, EVENT)
        context = graph.context
        moshi = graph.moshi
        database = graph.database
        retrofit = graph.retrofit
    }

    @After
    fun tearDown() {
        graph.close()
    }

    // The repositories and analytics wrapper as ViewModelComponent's create methods build them.
    private fun participants() = ParticipantsRepository(
        retrofit.create(ParticipantService::class.java), database.participantDao2, database.livePassingDao
    )

    /**
     * Each call creates a new service proxy and repository over the same shared database.
     */
    private fun races() = RaceRepository(retrofit.create(RaceService::class.java), database.raceDao, database.shortcutDao)

    private fun profiles() = ProfileRepository(
        retrofit.create(ProfileService::class.java), database.profileDao, database.participantDao2, database.eventDao
    )

    /**
     * Wraps a `FirebaseTracker` in `ArticleDataSource` with the id passed in.
     */
    private fun analytics(id: Int) = ArticleDataSource(FirebaseTracker(FirebaseAnalytics.getInstance(context)), id)

    /** Runs the main looper, advancing its clock, until the condition holds (network answers arrive on it). */
    private fun waitFor(condition: () -> Boolean) {
        // The deadline is measured in wall-clock time, not the looper's clock.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Throws IllegalStateException "timed out" once 10 seconds pass without the condition
            // holding.
            check(System.currentTimeMillis() < end) { "timed out" }
            // Advancing the looper's clock lets delayed posts run too. The sleep gives work on
            // other threads, such as network calls, time to progress between steps.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * The observer is never removed, so the LiveData stays active for the rest of the test.
     */
    private fun <T> LiveData<T>.watched() = apply { observeForever { } }

    @Test
    fun raceParticipantsLoadForTheChosenRaceAndPageOn() {
        val viewModel = FindParticipantsViewModel(races(), participants(), profiles(), analytics(11))
        val list = viewModel.participants.watched()

        // Setting a race id starts the load; race 921's first page holds five participants.
        viewModel.searchQuery.value = 921L
        waitFor { list.value.orEmpty().size == 5 && viewModel.loading.value == false }
        // Fails here if the first page reported no pagination or no next link.
        val next = viewModel.pagination!!.links.next!!
        // The next page is fetched by running the page coroutine with that link in the view
        // model's own scope.
        viewModel.viewModelScope.launch { viewModel.findParticipantsPageCoroutine(next) }
        waitFor { list.value.orEmpty().size > 5 }

        // Both pages together give ids 920001 to 920008 in order, so the second page adds three
        // entries after the first five.
        assertEquals((920001L..920008L).toList(), list.value!!.map { it.id })
        // After the last page the next link is null.
        assertNull(viewModel.pagination!!.links.next)
    }

    @Test
    fun participantRowsShowTheTimeOnceStartedAndTheLastRowAsksForTheNextPage() {
        val viewModel = FindParticipantsViewModel(races(), participants(), profiles(), analytics(11))
        val list = viewModel.participants.watched()
        viewModel.searchQuery.value = 921L
        waitFor { list.value.orEmpty().size == 5 && viewModel.loading.value == false }

        // Set before any row is bound, so binding sees the application context.
        EventSelection.context = context as Application
        var pagesAsked = 0
        // `onLoadMore` only counts calls, so the test can see when a row asks for more.
        val adapter = ParticipantsAdapter(onLoadMore = { pagesAsked++ })
        // `hasMore` is true while a next link exists, which gives the adapter a position past the
        // last participant.
        adapter.submit(list.value!!, hasMore = viewModel.pagination!!.links.next != null)
        val parent = FrameLayout(ContextThemeWrapper(context, R.style.AppTheme))
        // Creates each row with the view type of its position, then binds it.
        fun row(position: Int) = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
            .also { adapter.onBindViewHolder(it, position) }

        // Positions 0 to 4 are participant rows; the pairs keep each participant with its binding.
        val shown = list.value!!.mapIndexed { i, p -> p to (row(i) as ParticipantViewHolder2).binding }
        assertEquals(list.value!!.map { it.fullName }, shown.map { it.second.name.text.toString() })
        // Before the start a row shows no time.
        shown.filter { it.first.state.raceState == RaceState.BEFORE }.forEach { assertEquals("", it.second.time.text.toString()) }
        // Binding the five participant rows asks for no page.
        assertEquals(0, pagesAsked)
        // Position 5, one past the five participants, is bound; that calls `onLoadMore` exactly
        // once.
        row(5)
        assertEquals(1, pagesAsked)
        // Stops the timers that binding started on the rows.
        adapter.cancelTimers()
    }

    @Test
    fun anotherRaceChoiceReplacesTheListAndMinusOneMeansEveryRace() {
        val viewModel = FindParticipantsViewModel(races(), participants(), profiles(), analytics(11))
        val list = viewModel.participants.watched()

        // Race 922 also loads five participants on its first page.
        viewModel.searchQuery.value = 922L
        waitFor { list.value.orEmpty().size == 5 && viewModel.loading.value == false }
        // -1 asks for participants of every race.
        viewModel.searchQuery.value = -1L
        // Waits until the list no longer matches race 922's five: either it grew, or it now holds
        // someone from race 921.
        waitFor { list.value.orEmpty().size > 5 || list.value.orEmpty().any { it.race_id == 921L } }
        // Then waits for loading to end, so the final list is the one checked.
        waitFor { viewModel.loading.value == false }

        // 13 participants with 13 distinct ids: combining every race leaves no duplicates.
        assertEquals(13, list.value!!.size)
        assertEquals(13, list.value!!.map { it.id }.toSet().size)
    }

    @Test
    fun searchMatchesNamesAndStartNumbers() = runBlocking {
        val repository = participants()

        // Sorted because only the set of matches is checked, not their order.
        assertEquals(listOf(920002L, 920009L), repository.searchParticipants("jansen").data!!.items.map { it.id }.sorted())
        // "202" matches one participant by start number.
        assertEquals(listOf(920010L), repository.searchParticipants("202").data!!.items.map { it.id })
        // An empty query returns all 13 participants.
        assertEquals(13, repository.searchParticipants("").data!!.items.size)
    }

    @Test
    fun detailShowsBeforeDuringAndAfterTheRace() {
        // Each view model is watched, given its id, and loaded through the retrieve coroutine in
        // its own scope. Once the participant is present, `refreshParticipant` is called on it.
        fun detail(id: Long) = ParticipantDetailViewModel(profiles(), participants(), analytics(10)).apply {
            participant.watched()
            participantId.value = id
            viewModelScope.launch { ParticipantRetrieveCoroutine(this@apply, id).invoke() }
            waitFor { participant.value != null }
            refreshParticipant()
        }

        val before = detail(920012)
        val during = detail(920005)
        val after = detail(920001)

        assertEquals(RaceState.BEFORE, before.participant.value!!.state.raceState)
        assertEquals(RaceState.DURING, during.participant.value!!.state.raceState)
        // The running participant's progress must be at least half and below 0.99, so it is
        // underway and not finished.
        assertTrue(during.participantUpdates.value!!.progress in 0.5f..0.99f)
        assertEquals(RaceState.AFTER, after.participant.value!!.state.raceState)
        // Only the end of the formatted finish time is checked; the `!!` fails if there is no
        // finish time.
        assertTrue(after.participant.value!!.getFormattedFinishTime()!!.endsWith("24:40"))
        assertEquals(2, after.participant.value!!.positions!!.overall)
    }

    // MainViewModel as SwitchingProvider case 14 builds it: its follow toggle is what the star and the swipe call.
    private fun main() = MainViewModel(
        PushTokenRepository(retrofit.create(PushTokenService::class.java), EventConfig()), profiles(), participants(),
        EventRepository(retrofit.create(EventService::class.java), database.raceDao2, database.rankingFilterDao2,
            database.favouriteEventsDao, moshi),
        GlobalCacheHelper(profiles(), TimelineRepository(database.rankingsCacheDao, retrofit.create(TimelineService::class.java)),
            races(), participants(),
            RankingRepository(retrofit.create(RankingService::class.java), database.favouriteEventsCacheDao, database.rankingCacheDao,
                database.rankingFilterDao, database.participantDao2),
            notifications(), ContactRepository(retrofit.create(ContactService::class.java), database.contactInfoDao)),
        notifications(), SettingsRepository(retrofit.create(SettingsService::class.java), database.eventDao), analytics(8),
    )

    /**
     * Each call builds a new repository, so `main()` gets two separate instances.
     */
    private fun notifications() = NotificationsRepository(retrofit.create(NotificationService::class.java), database.poiCacheDao)

    @Test
    fun followedParticipantIsListedThenUnfollowed() {
        // The following list's view model, with analytics id 7.
        val viewModel = FollowingViewModel(participants(), analytics(7))
        val main = main()
        val followed = viewModel.followedParticipants.watched()
        val empty = viewModel.showEmptyState.watched()
        // `main.participant` receives the toggle's reply, which is checked at the end.
        val toggled = main.participant.watched()

        // The empty state is awaited before any follow, so the later change can only come from the
        // follow.
        waitFor { empty.value == true }
        // Fetching stores participant 920002 in the database, which the next lines read before
        // toggling.
        main.viewModelScope.launch { main.participantRepository.retrieveParticipant(920002) }
        waitFor { runBlocking { database.participantDao2.getParticipant(920002) } != null }
        val bram = runBlocking { database.participantDao2.getParticipant(920002)!! }
        main.viewModelScope.launch { main.toggleFollowParticipant(bram) }
        // `refresh` is called right after the toggle is launched. The wait below allows for the
        // list arriving later.
        viewModel.refresh()
        waitFor { followed.value.orEmpty().isNotEmpty() && empty.value == false }
        // The ids are taken before the unfollow, because the same LiveData empties next.
        val listed = followed.value!!.map { it.id }
        // The unfollow toggles the participant object taken from the following list itself.
        main.viewModelScope.launch { main.toggleFollowParticipant(followed.value!!.single()) }
        waitFor { followed.value.orEmpty().isEmpty() }

        assertEquals(listOf(920002L), listed)
        // The toggle hands its reply to the screens that show a follow star.
        waitFor { toggled.value?.is_following == false && empty.value == true }
    }

    @Test
    fun rightPinFollowsAndWrongPinClears() {
        val repository = participants()
        // This view model takes only the participants repository.
        val viewModel = FollowPinCodeViewModel(repository)
        val selected = viewModel.selectedParticipantLive.watched()
        viewModel.participant.watched()
        // Not stored yet, as from the find list: the screen loads it.
        viewModel.participantId.value = PRIVATE
        // The participant must load from the server before any digits are entered.
        waitFor { viewModel.participant.value != null }

        "0000".forEach { viewModel.addDigit(it.toString()) }
        // The fourth digit completes the PIN and starts the check; `selected` then holds a Result.
        waitFor { selected.value != null }
        // A wrong PIN yields a failed Result.
        assertTrue(selected.value!!.isFailure)
        // After a failure the entered PIN is cleared, so the next digits start a new attempt.
        assertEquals("", viewModel.pinText.value)

        "1234".forEach { viewModel.addDigit(it.toString()) }
        // "1234" is the PIN this participant's follow accepts, matching the code used in the scan
        // test.
        waitFor { selected.value?.isSuccess == true }

        // The followed participant is stored, so the screen's participant shows it followed.
        waitFor { viewModel.participant.value!!.is_following }
        // The successful Result holds that participant.
        assertEquals(PRIVATE, selected.value!!.getOrThrow().id)
    }

    @Test
    fun scannedProfileCodeFollowsItsParticipant() {
        // Moshi is passed in as in the screen's factory, though this test hands over a ready
        // `ProfileQr`.
        val viewModel = ScanQrViewModel(participants(), moshi)
        val followed = viewModel.participant.watched()

        // Calls the follow coroutine directly with a `ProfileQr`, so no decoding takes place.
        viewModel.viewModelScope.launch { followParticipantCoroutine(viewModel, ProfileQr(PRIVATE, "1234")) }
        waitFor { followed.value != null }

        assertEquals(PRIVATE, followed.value!!.id)
        // The participant handed back is marked as followed.
        assertTrue(followed.value!!.is_following)
    }

    private companion object {
        /**
         * The event the graph is built for; the participant and race ids above belong to its data.
         */
        const val EVENT = 92L
        const val PRIVATE = 920007L
    }
}
