/*
 * Exercises the participant, favourite-event and race DAOs of an in-memory EventDatabase, built
 * with GenderConverter and ModelConverter over a Moshi that has the app's adapters. setUp replaces
 * ArchTaskExecutor with one that runs everything on the calling thread and reports it as main.
 * Room queries and LiveData dispatch then finish synchronously, so read() sees a value at once.
 * tearDown closes the database and removes the delegate. The helpers build fixed models from one
 * start time, so tests compare whole objects by equality.
 */
package nu.veldezo.event_core.data.db

import android.app.Application
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.TaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.room.Room
import app.data.moshi.ModelJsonAdapterFactory
import app.db.GenderConverter
import app.event.model.FavouriteEventsCache
import app.json.ModelConverter
import app.moshi.AppJsonAdapterFactory
import app.ui2.CountryRegistry
import com.squareup.moshi.Moshi
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.PassingTriggerType
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantState
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceStartType
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.shared.data.model.Gender
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Round trips through the DAOs of the app's own EventDatabase, in memory, with the converters and
 * the Moshi set-up that ApplicationComponent registers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventDatabaseTest {
    /**
     * The same Moshi backs both type converters, so JSON columns are written and read with the
     * same adapters. CountryAdapter resolves codes through CountryRegistry, which setUp
     * initialises.
     */
    private val moshi = Moshi.Builder()
        .add(AppJsonAdapterFactory())
        .add(LocalDateAdapter())
        .add(ZonedDateTimeAdapter())
        .add(ModelJsonAdapterFactory())
        .add(CountryAdapter())
        .build()
    /**
     * One start time shared by every model built below, so expected and stored objects can be
     * compared whole.
     */
    private val start = ZonedDateTime.parse("2026-06-01T09:30:00+02:00")
    private lateinit var db: EventDatabase

    @Before
    fun setUp() {
        // Room's queries and the LiveData updates run on the calling thread
        ArchTaskExecutor.getInstance().setDelegate(object : TaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = runnable.run()
            override fun postToMainThread(runnable: Runnable) = runnable.run()
            override fun isMainThread() = true
        })
        // Countries are read by their code, as the application loads them at start
        CountryRegistry.init(RuntimeEnvironment.getApplication())
        // allowMainThreadQueries is needed because isMainThread above reports true on every
        // thread, which makes Room's main-thread check apply to these calls.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EventDatabase::class.java)
            .addTypeConverter(GenderConverter(moshi))
            .addTypeConverter(ModelConverter(moshi))
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() {
        db.close()
        ArchTaskExecutor.getInstance().setDelegate(null)
    }

    /**
     * Observes and unobserves at once to take the current value. This only works because the
     * executor in setUp makes the LiveData compute and dispatch synchronously when observed;
     * otherwise value would still be null.
     */
    private fun <T> LiveData<T>.read(): T? {
        var value: T? = null
        val observer = Observer<T> { value = it }
        observeForever(observer)
        removeObserver(observer)
        return value
    }

    private fun participant(id: Long, following: Boolean, order: Int? = null) = Participant(
        id, "First $id", "Last", "chip$id", "$id", start, null, null, 4L, 10000.0, null, Gender.FEMALE,
        ParticipantState.DURING, Positions(overall = 2), 3.1, following, false, emptyList(), null, null, null, null, order
    )

    private fun event(id: Long) = Event(
        id, "Event $id", null, null, null, null, null, null, null, null, start, null, null, "Ede",
        CountryRegistry.findCountry("nl"), 52.0, 5.6, null, listOf(Sport.RUNNING), RaceState.BEFORE, null, null, 120,
        null, true, null, null, null, emptyList()
    )

    private fun race(id: Long, distance: Double, name: String = "Race $id") = Race(
        id, name, start, distance, RaceState.BEFORE, Sport.RUNNING, RaceStartType.CHIPTIME, RaceStats(overall = 3),
        null, emptyList(), null, PassingTriggerType.TIMELINE, 2.5
    )

    @Test
    fun participantsAreCachedFollowedAndKeepTheirOrder() = runBlocking {
        val dao = db.participantDao2
        dao.insertAll(listOf(participant(1, true, order = 2), participant(2, false), participant(3, true, order = 1)))

        // Only followed participants are listed, sorted by order. 3 has order 1 and 1 has order 2,
        // so the ids come back as 3, then 1.
        assertEquals(listOf(3L, 1L), dao.observeFollowedParticipants().read()!!.map { it.id })
        assertEquals(participant(2, false), dao.getParticipant(2))

        // Saved again from a server answer without an order, it keeps the stored one
        dao.save(participant(1, false))
        assertEquals(participant(1, false, order = 2), dao.observeParticipant(1).read())
        // Participants 1 and 2 are now both not followed, so getByRace(4) lists only 3.
        assertEquals(listOf(3L), dao.getByRace(4).read()!!.map { it.id })

        dao.clear()
        // After clear, a lookup by id gives null rather than throwing.
        assertNull(dao.getParticipant(3))
    }

    @Test
    fun favouriteEventsAreAddedAndRemoved() = runBlocking {
        val dao = db.favouriteEventsDao
        dao.saveFavouriteEvents(FavouriteEventsCache(events = listOf(event(1), event(2))))
        assertEquals(listOf(event(1), event(2)), dao.getFavouriteEvents()!!.events)

        // Saving a cache that holds only event 2 replaces the stored list as a whole, so event 1
        // is gone.
        dao.saveFavouriteEvents(FavouriteEventsCache(events = listOf(event(2))))
        assertEquals(listOf(event(2)), dao.getAllFavourites().read())
    }

    @Test
    fun racesAreReplacedByIdAndCleared() = runBlocking {
        val dao = db.raceDao
        dao.insertAll(listOf(race(1, 5000.0), race(2, 10000.0)))
        dao.deleteByIds(raceId = listOf(1L))
        dao.insertRaces(listOf(race(1, 21100.0, "Half")))

        // Race 1 comes back with its new distance and name, listed before race 2 even though it
        // was inserted after it.
        assertEquals(listOf(race(1, 21100.0, "Half"), race(2, 10000.0)), dao.observeAll().read())
        assertEquals(race(2, 10000.0), dao.getRace(2))

        dao.clear()
        assertEquals(emptyList<Race>(), dao.getAllRaces())
        // After clear, getAllRaces gives an empty list and observe(1) gives null, not an error.
        assertNull(dao.observe(1).read())
    }
}
