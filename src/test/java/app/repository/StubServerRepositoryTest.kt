/*
 * Runs the event, participant and race repositories against a StubServer on a free port, using the
 * Retrofit, Moshi and EventDatabase that AppGraph wires for event 92. Each test builds a fresh
 * repository from the graph's Retrofit services and DAOs and makes real HTTP calls. It then checks
 * both the answers and what the repositories left in the database. setUp must run before the
 * factory helpers because they read the lateinit fields, and tearDown closes the graph after every
 * test.
 */
package app.repository

import android.app.Application
import app.api.EventService
import app.api.ParticipantService
import app.api.RaceService
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.db.EventDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubserver.StubServer
import testgraph.AppGraph

/**
 * The repositories on the main Retrofit as ApplicationComponent builds it (Moshi case 0, Retrofit case 4, client
 * case 5 for an app of event 92), pointed at the stand-in server by the eventapp.api.url setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StubServerRepositoryTest {

    /**
     * Port 0 lets the server take any free port, so URLs are built from server.apiUrl rather than
     * a fixed address. JUnit creates a new instance for each test method, so each test gets its
     * own server.
     */
    private val server = StubServer.start(port = 0)
    private lateinit var graph: AppGraph
    private lateinit var database: EventDatabase
    private lateinit var retrofit: Retrofit
    private lateinit var moshi: Moshi

    @Before
    fun setUp() {
        graph = AppGraph(server, EVENT)
        moshi = graph.moshi
        database = graph.database
        retrofit = graph.retrofit
    }

    @After
    fun tearDown() {
        graph.close()
    }

    private fun events() = EventRepository(
        retrofit.create(EventService::class.java), database.raceDao2, database.rankingFilterDao2,
        database.favouriteEventsDao, moshi
    )

    private fun participants() = ParticipantsRepository(
        retrofit.create(ParticipantService::class.java), database.participantDao2, database.livePassingDao
    )

    private fun races() = RaceRepository(retrofit.create(RaceService::class.java), database.raceDao, database.shortcutDao)

    @Test
    fun eventsOfTheAppArePagedByTheNextLink() = runBlocking {
        val repository = events()

        // A limit of 1 splits event 92's app events over two pages. The first page's next link
        // therefore leads to the second page, which has no next link.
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
    fun favouritesPageFetchedAgainListsEachEventOnce() = runBlocking {
        val repository = events()
        repository.addFavoriteById(92)
        repository.addFavoriteById(93)

        // The favourites page is asked for with limit=1 so that the two favourites span two pages.
        // After both fetches, the cache must hold 92 and 93 once each, in that order, not a
        // duplicate and not only the last page.
        val first = repository.retrieveFavoritesWithUrl("${server.apiUrl}events/favorites?limit=1").data!!
        repository.retrieveFavoritesWithUrl(first.pagination!!.links.next!!)

        assertEquals(listOf(92L, 93L), repository.favouriteEventsCacheDao.getFavouriteEvents()!!.events.map { it.id })
    }

    @Test
    fun racesRefreshedWithoutTimelinesKeepTheStoredTimelines() = runBlocking {
        val repository = races()
        val stored = repository.retrieveRacesWithRoute(EVENT).data!!

        // Asking again without timelines must not overwrite the timelines stored by the first
        // call, so the timeline count for each race id stays as it was.
        repository.retrieveRacesWithRoute(EVENT, withTimelines = false)

        assertEquals(stored.associate { it.id to it.timelines.size }, database.raceDao.getRaces().associate { it.id to it.timelines.size })
    }

    @Test
    fun followedParticipantIsListedUntilUnfollowed() = runBlocking {
        val repository = participants()

        repository.followParticipant(920002, "")
        val following = repository.retrieveFollowing().data!!.participants.map { it.id }
        // Unfollowing removes the id from the server's following list and clears is_following on
        // the cached participant, as the last two assertions check.
        repository.unfollowParticipant(920002)

        assertEquals(listOf(920002L), following)
        assertEquals(emptyList<Long>(), repository.retrieveFollowing().data!!.participants.map { it.id })
        assertEquals(false, repository.getParticipant(920002)!!.is_following)
    }

    private companion object {
        const val EVENT = 92L
    }
}
