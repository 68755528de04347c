/*
 * Checks that a race answer wrapped in meta and data is read into a Race. The Moshi adapters and
 * converter factories are added in the app's order. The two ApiConverterFactory instances are
 * consulted before the plain Moshi converter, because Retrofit asks converter factories in the
 * order they were added.
 */
package app.network

import app.api.RaceService
import app.data.moshi.ModelJsonAdapterFactory
import app.moshi.AppJsonAdapterFactory
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Answers of the main API read through the converters in the order ApplicationComponent adds
 * them, from a local server.
 */
class ApiConverterFactoryTest {

    private val server = MockWebServer().apply { start() }

    /**
     * Moshi consults factories in the order they were added, so the app adapters come before the
     * model adapters.
     */
    private val moshi = Moshi.Builder()
        .add(AppJsonAdapterFactory())
        .add(ZonedDateTimeAdapter())
        .add(ModelJsonAdapterFactory())
        .build()

    private val races = Retrofit.Builder()
        .addConverterFactory(ApiConverterFactory(moshi, 0))
        .addConverterFactory(ApiConverterFactory(moshi, 1))
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .baseUrl(server.url("/v1/"))
        .build()
        .create(RaceService::class.java)

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun envelopedAnswerIsUnwrapped() = runBlocking {
        // The race's fields sit inside data, next to a meta object the Race type does not have.
        server.enqueue(MockResponse().setBody("""{"meta":{"v":1},"data":{"id":3,"name":"10K","start":"2024-05-12T09:30:00+02:00",
            "distance":10000.0,"state":"before","sport":"running"}}"""))

        val race = races.getRace(3, eventId = 7)

        // The event id comes from the eventId argument and the race id from the first argument.
        assertEquals("/v1/events/7/races/3", server.takeRequest().path)
        assertEquals(3L, race.id)
        assertEquals("10K", race.name)
    }
}
