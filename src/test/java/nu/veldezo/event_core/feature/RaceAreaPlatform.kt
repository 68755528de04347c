package nu.veldezo.event_core.feature

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import app.analytics.FirebaseTracker
import app.api.RaceService
import app.api.RankingService
import app.api.TimetableService
import app.article.bind.ArticleDataSource
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.repository.TimetableRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.squareup.moshi.Moshi
import java.time.Duration
import nu.veldezo.event_core.data.db.EventDatabase
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubserver.StubServer
import testgraph.AppGraph

/**
 * The race, ranking and timetable repositories as ApplicationComponent builds them (Moshi case 0, Retrofit case
 * 4, client case 5 for the app of event 92, view model component's createRaceRepository/createRankingRepository),
 * on an in-memory database, pointed at the stand-in server by the eventapp.api.url setting.
 */
class RaceAreaPlatform {
    val server = StubServer.start(port = 0)
    private val graph = AppGraph(server, EVENT)
    val context: Context = graph.context
    val database: EventDatabase = graph.database
    private val retrofit: Retrofit = graph.retrofit

    fun races() = RaceRepository(retrofit.create(RaceService::class.java), database.raceDao, database.shortcutDao)

    fun rankings() = RankingRepository(
        retrofit.create(RankingService::class.java), database.favouriteEventsCacheDao, database.rankingCacheDao,
        database.rankingFilterDao, database.participantDao2
    )

    fun timetables() = TimetableRepository(retrofit.create(TimetableService::class.java), database.mireRiaDao)

    fun analytics(id: Int) = ArticleDataSource(FirebaseTracker(FirebaseAnalytics.getInstance(context)), id)

    /** Runs the main looper until [done], as a shown screen would. */
    fun idleUntil(done: () -> Boolean) = graph.idleUntil(done = done)

    fun close() {
        graph.close()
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
