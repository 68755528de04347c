package nu.veldezo.event_core.data.model

import app.data.moshi.ModelJsonAdapterFactory
import app.moshi.AppJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.time.ZonedDateTime
import java.util.Date
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.data.network.Enveloped
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Server answers read through the app's own Moshi set-up, registered as ApplicationComponent
 * registers it.
 */
class ServerJsonTest {

    private val moshi = Moshi.Builder()
        .add(AppJsonAdapterFactory())
        .add(LocalDateAdapter())
        .add(ZonedDateTimeAdapter())
        .add(ModelJsonAdapterFactory())
        .add(Icon::class.java, EnumJsonAdapter.create(Icon::class.java).withUnknownFallback(null).nullSafe())
        .add(Sport::class.java, EnumJsonAdapter.create(Sport::class.java).withUnknownFallback(Sport.UNKNOWN).nullSafe())
        .add(TimingLoopType::class.java, EnumJsonAdapter.create(TimingLoopType::class.java).withUnknownFallback(TimingLoopType.SPLIT).nullSafe())
        .add(PassingTriggerType::class.java, EnumJsonAdapter.create(PassingTriggerType::class.java).withUnknownFallback(PassingTriggerType.TIMELINE).nullSafe())
        .add(Feature::class.java, EnumJsonAdapter.create(Feature::class.java).withUnknownFallback(Feature.UNKNOWN).nullSafe())
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .build()

    /** The races of an event, as `GET events/{id}/races?expand=route,timelines` answers. */
    private val races: JsonAdapter<List<Race>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Race::class.java), setOf(Enveloped()))

    @Test
    fun readsTheRacesOfAnEvent() {
        val json = """
            {"data": [{
                "id": 921, "name": "5K", "start": "2026-06-13T09:00:00Z", "distance": 5000,
                "state": "during", "sport": "kayaking", "start_type": "chiptime",
                "statistics": {"overall": 250, "male": 140, "female": 110},
                "route": {"type": "FeatureCollection", "features": [{"type": "Feature", "properties": {},
                    "geometry": {"type": "LineString", "coordinates": [[4.4792, 51.9225], [4.485, 51.92, 1.5]]}}]},
                "timelines": [{"id": 9213, "name": "Finish", "distance": 5000, "type": "finish",
                    "latitude": 51.92, "longitude": 4.485, "path_index": 1, "gps_enabled": true}],
                "register_url": null, "trigger_type": "timeline", "average_speed": 3.2, "unknown_key": 1
            }, {"id": 922, "name": "10K", "start": "2026-06-13T10:00:00Z", "distance": 10000,
                "state": "before", "sport": "running"}]}
        """.trimIndent()

        val (fiveK, tenK) = races.fromJson(json)!!

        assertEquals("5K", fiveK.name)
        assertEquals(ZonedDateTime.parse("2026-06-13T09:00:00Z"), fiveK.start)
        assertEquals(RaceState.DURING, fiveK.state)
        assertEquals(Sport.UNKNOWN, fiveK.sport)
        assertEquals(RaceStartType.CHIPTIME, fiveK.startType)
        assertEquals(110, fiveK.statistics.female)
        assertEquals(TimingLoopType.FINISH, fiveK.timelines.single().type)
        assertEquals(1, fiveK.timelines.single().pathIndex)
        assertEquals(listOf(51.9225 to 4.4792, 51.92 to 4.485), fiveK.coordinates().map { it.latitude to it.longitude })
        // Keys the list leaves out take the defaults
        assertEquals(Race(922, "10K", ZonedDateTime.parse("2026-06-13T10:00:00Z"), 10000.0, RaceState.BEFORE, Sport.RUNNING), tenK)
    }

    @Test
    fun routeCoordinatesFollowTheLinesOnly() {
        val json = """
            {"data": [{"id": 1, "name": "Loop", "start": "2026-06-13T09:00:00Z", "distance": 3000, "state": "after",
                "sport": "walking", "route": {"type": "FeatureCollection", "features": [
                    {"type": "Feature", "properties": {"name": "start"}, "geometry": {"type": "Point", "coordinates": [5.0, 52.0]}},
                    {"type": "Feature", "geometry": {"type": "MultiLineString", "coordinates": [[[5.0, 52.0], [5.1, 52.1]], [[5.2, 52.2], [5.3, 52.3]]]}},
                    {"type": "Feature", "geometry": {"type": "LineString", "coordinates": [[6.0, 53.0]]}}]}}]}
        """.trimIndent()

        val race = races.fromJson(json)!!.single()

        assertEquals(listOf(52.0, 52.1, 52.2, 52.3), race.coordinates().map { it.latitude })
    }
}
