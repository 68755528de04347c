/*
 * Drives the events area's view models and repositories against a StubServer on a free port and an
 * in-memory database supplied by AppGraph, then waits on their LiveData by stepping Robolectric's
 * main looper. Each test builds its view model from fresh repositories (eventRepository makes a
 * new EventRepository on the shared Retrofit, database and Moshi), triggers one action and asserts
 * on what a screen would observe. setUp fills the fields from a new AppGraph and hands its context
 * to EventSelection, and tearDown closes that graph.
 */
package nu.veldezo.event_core.feature

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.analytics.FirebaseTracker
import app.api.CountryService
import app.api.EventService
import app.api.ParticipantService
import app.api.RaceService
import app.article.bind.ArticleDataSource
import app.event.EventSelection
import app.event.model.EventFilter
import app.events.list.retrieveNextPage
import app.preferences.AppPreferences
import app.repository.CountryRepository
import app.repository.EventRepository
import app.repository.ParticipantsRepository
import app.repository.RaceRepository
import app.repository.getEvents
import app.repository.retrieveAllWithLimit
import app.repository.toggleFavoriteEvent
import app.savedevents.retrieveFavorites
import app.ui2.CountryRegistry
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import email.EmailHelper
import filtermap.setFilter
import java.time.Duration
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.Continent
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.feature.country_list.CountryListViewModel
import nu.veldezo.event_core.feature.event_detail.EventDetailViewModel
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapViewModel
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterViewModel
import nu.veldezo.event_core.feature.events_list.EventsListViewModel
import nu.veldezo.event_core.feature.events_overview.MireRiaViewModel
import nu.veldezo.event_core.feature.events_search.SearchEventsViewModel
import nu.veldezo.event_core.feature.saved_events.SavedEventsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The events area's jobs on their view models, built as ApplicationComponent's ViewModelComponent
 * builds them (repositories on the main Retrofit, Moshi case 0, client case 5 for an app of all
 * events, so no ApplicationId), against the stand-in server and an in-memory event database.
 * Seeded: Harbour Run (92, running, nl, today), Forest Trail Ride (93, cycling, be, upcoming),
 * Lakeside Triathlon (94, triathlon and swimming, de, finished).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventsAreaTest {

    /**
     * Port 0 lets the system pick a free port, so runs do not clash over a fixed one.
     */
    private val server = StubServer.start(port = 0)
    private lateinit var context: Context
    private lateinit var database: EventDatabase
    private lateinit var retrofit: Retrofit
    private lateinit var moshi: Moshi
    private lateinit var graph: AppGraph

    @Before
    fun setUp() {
        graph = AppGraph(server, event = null)
        context = graph.context
        // The cast relies on the graph's context being the Application named in Config.
        EventSelection.context = context as Application
        moshi = graph.moshi
        database = graph.database
        retrofit = graph.retrofit
    }

    @After
    fun tearDown() {
        // Closes the graph that setUp built, so its server and database do not outlive the test.
        graph.close()
    }

    // ViewModelComponent.createEventRepository and the other providers of ApplicationComponent
    private fun eventRepository() = EventRepository(
        retrofit.create(EventService::class.java), database.raceDao2, database.rankingFilterDao2,
        database.favouriteEventsDao, moshi
    )

    /**
     * Each view model gets its own ArticleDataSource over a Firebase tracker; the number is passed
     * through as given by each test.
     */
    private fun tracker(id: Int) = ArticleDataSource(FirebaseTracker(FirebaseAnalytics.getInstance(context)), id)

    /**
     * The filter map reads and writes its stored filter through an EmailHelper over
     * participantDao, the same DAO that some tests fill directly with insert.
     */
    private fun filterMap() = EventsFilterMapViewModel(eventRepository(), EmailHelper(database.participantDao))

    /** Runs the main looper (and its clock) until the value passes, as the screen would see it. */
    private fun <T> LiveData<T>.awaitValue(until: (T?) -> Boolean): T? {
        observeForever {}
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (until(value)) return value
            Thread.sleep(10)
        }
        throw AssertionError("value never came: $value")
    }

    /**
     * The same looper steps as awaitValue without a check, run all 60 times, for a change that
     * should leave the value as it was.
     */
    private fun settle() = repeat(60) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(10)
    }

    @Test
    fun overviewShowsSportCountsAndTheTodayUpcomingAndFinishedRows() {
        // The test expects the overview view model to clear a stored event selection, so one is
        // set first and checked as null afterwards.
        AppPreferences.selectedEventId = 92
        val viewModel = MireRiaViewModel(eventRepository(), tracker(5))

        val overview = viewModel.overview.awaitValue { it != null }!!

        assertNull(AppPreferences.selectedEventId)
        // Lakeside Triathlon lists both triathlon and swimming, so four sports each count one
        // event across the three events.
        assertEquals(mapOf(Sport.RUNNING to 1, Sport.CYCLING to 1, Sport.TRIATHLON to 1, Sport.SWIMMING to 1),
            overview.sports.associate { it.sport to it.count })
        assertEquals(listOf("Harbour Run"), overview.today.items.map { it.name })
        assertEquals(listOf("Forest Trail Ride"), overview.upcoming.items.map { it.name })
        assertEquals(listOf("Lakeside Triathlon"), overview.finished.items.map { it.name })
    }

    @Test
    fun eventsListShowsTheCachedCardsAndKeepsTheNextLink() {
        val viewModel = EventsListViewModel(eventRepository(), tracker(4))

        val events = viewModel.events.awaitValue { it?.size == 3 }!!

        assertEquals(setOf(92L, 93L, 94L), events.map { it.id }.toSet())
        // The cards come from the cache, which can fill before the answer's pagination is kept.
        repeat(400) {
            if (viewModel.pagination == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(10)
            }
        }
        // A null next link means all three events fit in the first page.
        assertNull(viewModel.pagination!!.links.next)
    }

    @Test
    fun searchListsMatchesOfThreeCharactersAndIgnoresTwo() {
        val viewModel = SearchEventsViewModel(eventRepository())
        viewModel.events.awaitValue { it?.size == 3 }

        // "ide" matches "Forest Trail Ride" and "Lakeside Triathlon" but not "Harbour Run", so two
        // results are awaited.
        viewModel.query.value = "ide"
        val found = viewModel.events.awaitValue { it?.size == 2 }!!
        // A two-character query is expected to be ignored: after settle the list must still equal
        // the two results of "ide".
        viewModel.query.value = "id"
        settle()

        assertEquals(setOf("Forest Trail Ride", "Lakeside Triathlon"), found.map { it.name }.toSet())
        assertEquals(found, viewModel.events.value)
    }

    @Test
    fun filterMapListsTheEventsOfTheStoredSportAndCountry() {
        val viewModel = filterMap()
        // The filter is stored straight through the DAO, and the map's events are expected to
        // follow it; cycling in Belgium leaves only event 93.
        runBlocking { database.participantDao.insert(EventFilter(sport = listOf(Sport.CYCLING), country = CountryRegistry.findCountry("be"))) }

        val events = viewModel.events.awaitValue { it?.map { e -> e.id } == listOf(93L) }

        assertEquals(listOf("Forest Trail Ride"), events!!.map { it.name })
        assertEquals(1, viewModel.resultCount.awaitValue { it == 1 })
    }

    @Test
    fun filterSheetSeesTheFilterTheMapStoresAndTheMapFollowsIt() {
        val map = filterMap()
        // The sheet is a separate view model with its own EmailHelper over the same DAO, so it can
        // see the map's filter only through the database.
        val sheet = EventFilterViewModel(EmailHelper(database.participantDao))
        map.events.awaitValue { it?.size == 3 }

        // Only Lakeside Triathlon is finished, so the state filter AFTER leaves event 94.
        runBlocking { map.setFilter(EventFilter(state = listOf(RaceState.AFTER))) }

        assertEquals(listOf(RaceState.AFTER), sheet.filter.awaitValue { it != null }!!.state)
        assertEquals(listOf(94L), map.events.awaitValue { it?.size == 1 }!!.map { it.id })
    }

    @Test
    fun continentExpandsToItsCountriesEventCountsAndCollapses() {
        val viewModel = CountryListViewModel(CountryRepository(retrofit.create(CountryService::class.java)))

        // The first toggle expands Europe (showAll true); the second toggle below collapses it
        // again.
        viewModel.toggleContinent(Continent.EUROPE)
        val europe = viewModel.countries.awaitValue { l -> l!!.first { it.continent == Continent.EUROPE }.showAll }!!
            .first { it.continent == Continent.EUROPE }
        viewModel.toggleContinent(Continent.EUROPE)

        // Each seeded event is in a different European country, so NL, BE and DE count one each.
        assertEquals(mapOf("NL" to 1, "BE" to 1, "DE" to 1), europe.countries.associate { it.country.alpha2.uppercase() to it.count })
        assertEquals(false, viewModel.countries.value!!.first { it.continent == Continent.EUROPE }.showAll)
    }

    @Test
    fun eventDetailShowsTheEventItsRacesAndFollowedParticipants() {
        val participants = ParticipantsRepository(
            retrofit.create(ParticipantService::class.java), database.participantDao2, database.livePassingDao
        )
        // followed earlier in that event's own pages
        AppPreferences.selectedEventId = 92
        // The follow is made while event 92 is selected, then the selection is cleared, so the
        // detail view model must find it through its own eventId.
        runBlocking { participants.followParticipant(920002, "") }
        AppPreferences.selectedEventId = null
        val viewModel = EventDetailViewModel(
            eventRepository(), participants,
            RaceRepository(retrofit.create(RaceService::class.java), database.raceDao, database.shortcutDao), tracker(3)
        )

        // The four LiveData awaited below are expected to load once eventId holds 92.
        viewModel.eventId.value = 92

        assertEquals("Harbour Run", viewModel.event.awaitValue { it != null }!!.name)
        assertEquals(listOf(Sport.RUNNING), viewModel.sports.awaitValue { it?.isNotEmpty() == true })
        assertEquals(listOf("5K", "10K"), viewModel.races.awaitValue { it != null }!!.map { it.name })
        assertEquals(listOf(920002L), viewModel.participants.awaitValue { it != null }!!.map { it.id })
    }

    @Test
    fun savedEventsFollowAnAddedAndARemovedFavourite() = runBlocking {
        val repository = eventRepository()
        val viewModel = SavedEventsViewModel(repository)
        val event = repository.retrieveEvent(93).data!!

        // Toggling an event that is not yet a favourite adds it; the same call on the saved copy
        // further down removes it and empties the list.
        repository.toggleFavoriteEvent(event)
        val saved = viewModel.savedEvents.awaitValue { it?.size == 1 }!!
        // retrieveFavorites suspends, so it is launched in the view model's scope; pageNumberData
        // then reports the one favourite.
        viewModel.viewModelScope.launch { viewModel.retrieveFavorites() }
        val count = viewModel.pageNumberData.awaitValue { it != null }
        repository.toggleFavoriteEvent(saved.single())

        assertEquals(listOf("Forest Trail Ride"), saved.map { it.name })
        assertEquals(1, count)
        assertEquals(emptyList<Long>(), viewModel.savedEvents.awaitValue { it?.isEmpty() == true }!!.map { it.id })
    }

    @Test
    fun filterGoesAsBase64JsonThatTheServerReadsWithDatesAndSort() = runBlocking {
        val repository = eventRepository()
        val today = ZonedDateTime.now()

        // The window runs from yesterday to 60 days ahead and sorts by date_from descending, so
        // upcoming 93 comes before today's 92 and the finished 94 falls outside.
        val fromToday = repository.getEvents(
            EventFilter(date = DateRange(today.minusDays(1), today.plusDays(60)), sort_by = listOf("date_from"), sort_desc = true)
        )

        assertEquals(listOf(93L, 92L), fromToday.items.map { it.id })
    }

    @Test
    fun eventsArePagedByTheNextLinkUntilItRunsOut() = runBlocking {
        val repository = eventRepository()
        // A limit of 2 splits the three events into a first page of two items with a next link.
        val first = repository.retrieveAllWithLimit(2)
        val viewModel = EventsListViewModel(repository, tracker(4))
        viewModel.events.awaitValue { it?.size == 3 }
        // Whatever the view model's own load put in pagination is replaced by the two-item page,
        // so the next link is followed from page 1.
        viewModel.pagination = first.pagination

        viewModel.retrieveNextPage(first.pagination!!.links.next!!)

        assertEquals(2, first.items.size)
        // The second page holds the third event and has no next link.
        assertEquals(2, viewModel.pagination!!.currentPage)
        assertNull(viewModel.pagination!!.links.next)
    }
}
