package nu.veldezo.event_core.data.model

import app.data.moshi.ModelJsonAdapterFactory
import app.moshi.AppJsonAdapterFactory
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import geojson.LineString
import java.time.ZonedDateTime
import java.util.Date
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.data.model.PagedCollection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * Server answers read through the app's own Moshi set-up (as ApplicationComponent builds it).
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

    @Test
    fun readsAPageOfRacesWithRouteAndTimingLoops() {
        val json = """
            {"data": [{
                "id": 12, "name": "10 km", "start": "2024-05-12T09:30:00+02:00", "distance": 10000.0,
                "state": "during", "sport": "kayaking", "start_type": "chiptime",
                "statistics": {"overall": 250, "male": 140, "female": 110},
                "route": {"type": "FeatureCollection", "features": [{"type": "Feature", "properties": {},
                    "geometry": {"type": "LineString", "coordinates": [[4.89, 52.37], [4.90, 52.38, 1.5]]}}]},
                "timelines": [{"id": 3, "name": "Finish", "distance": 10000.0, "type": "finish",
                    "latitude": 52.38, "longitude": 4.90, "path_index": 1, "gps_enabled": true}],
                "register_url": null, "trigger_type": "timeline", "average_speed": 3.2, "unknown_key": 1
            }],
            "pagination": {"total": 1, "count": 1, "per_page": 20, "current_page": 1, "total_pages": 1,
                "links": {"next": null}}}
        """.trimIndent()

        val type = Types.newParameterizedType(PagedCollection::class.java, Race::class.java)
        val page = moshi.adapter<PagedCollection<Race>>(type).fromJson(json)!!
        val race = page.items.single()

        assertEquals("10 km", race.name)
        assertEquals(ZonedDateTime.parse("2024-05-12T09:30:00+02:00"), race.start)
        assertEquals(RaceState.DURING, race.state)
        assertEquals(Sport.UNKNOWN, race.sport)
        assertEquals(RaceStartType.CHIPTIME, race.startType)
        assertEquals(110, race.statistics.female)
        assertEquals(TimingLoopType.FINISH, race.timelines.single().type)
        assertEquals(1, race.timelines.single().pathIndex)
        assertEquals(1.5, (race.route!!.features.single().geometry as LineString).coordinates[1].altitude)
        assertEquals(listOf(52.37 to 4.89, 52.38 to 4.90), race.coordinates().map { it.latitude to it.longitude })
        assertNull(page.pagination!!.links.next)
    }
}
