/*
 * Checks that JSON answers shaped like the server's are read into Event, Participant and a list of
 * Race by a Moshi instance built from the app's adapter factories, date adapters and enum
 * fallbacks. Each test feeds a raw string to one of the three enveloped adapters and asserts on
 * the parsed model. The assertions cover keys the JSON leaves out (their defaults) and values the
 * models derive. Before each test the shared CountryRegistry is swapped for a one-country list,
 * and after it the registry is put back, since the event's country is read against that global.
 */
package nu.veldezo.event_core.data.model

import app.data.moshi.ModelJsonAdapterFactory
import app.moshi.AppJsonAdapterFactory
import app.ui2.CountryRegistry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.EnumJsonAdapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import country.Country
import java.time.Duration
import java.time.ZonedDateTime
import java.util.Date
import nl.quanoro.country_data.moshi.CountryAdapter
import nu.veldezo.event_core.data.moshi.LocalDateAdapter
import nu.veldezo.event_core.data.moshi.ZonedDateTimeAdapter
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.network.Enveloped
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test

/**
 * Server answers read through the app's own Moshi set-up, registered as ApplicationComponent
 * registers it.
 */
class ServerJsonTest {

    /**
     * Moshi asks added factories and adapters in the order they were added, ahead of its built-in
     * ones, so the app's factories get the first chance at every type. Each enum adapter maps a
     * string it does not know to the given fallback instead of failing, and nullSafe lets a JSON
     * null through as null; for Icon the fallback itself is null.
     */
    private val moshi = Moshi.Builder()
        .add(AppJsonAdapterFactory())
        .add(LocalDateAdapter())
        .add(ZonedDateTimeAdapter())
        .add(ModelJsonAdapterFactory())
        .add(CountryAdapter())
        .add(Icon::class.java, EnumJsonAdapter.create(Icon::class.java).withUnknownFallback(null).nullSafe())
        .add(Sport::class.java, EnumJsonAdapter.create(Sport::class.java).withUnknownFallback(Sport.UNKNOWN).nullSafe())
        .add(DynamicOverlayType::class.java, EnumJsonAdapter.create(DynamicOverlayType::class.java).withUnknownFallback(DynamicOverlayType.TRACX).nullSafe())
        .add(TimingLoopType::class.java, EnumJsonAdapter.create(TimingLoopType::class.java).withUnknownFallback(TimingLoopType.SPLIT).nullSafe())
        .add(PassingTriggerType::class.java, EnumJsonAdapter.create(PassingTriggerType::class.java).withUnknownFallback(PassingTriggerType.TIMELINE).nullSafe())
        .add(Feature::class.java, EnumJsonAdapter.create(Feature::class.java).withUnknownFallback(Feature.UNKNOWN).nullSafe())
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .build()

    /**
     * Every answer below wraps its model in a "data" object, and the adapters are requested with
     * the Enveloped qualifier so the set-up reads through that wrapper to the model.
     */
    private val event: JsonAdapter<Event> = moshi.adapter(Event::class.java, setOf(Enveloped()))
    private val participant: JsonAdapter<Participant> = moshi.adapter(Participant::class.java, setOf(Enveloped()))
    private val races: JsonAdapter<List<Race>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Race::class.java), setOf(Enveloped()))

    /**
     * JUnit builds a new instance for each test, and this initializer runs before the Before
     * method, so the pair holds the registry's values from before this test replaced them.
     */
    private val loadedCountries = CountryRegistry.countries to CountryRegistry.countriesByCode

    /** The registry the app fills from its countries asset, here with the one country needed. */
    @Before
    fun countries() {
        // The event JSON gives "nl" in lower case, and the test expects it to resolve to this
        // entry, whose alpha2 is "NL".
        CountryRegistry.countries = listOf(Country("Netherlands", "NL", "NLD", Continent.EUROPE, 0))
        CountryRegistry.countriesByCode = emptyMap()
    }

    /**
     * Restores the shared registry so later tests in the same JVM see the countries they had.
     */
    @After
    fun restoreCountries() {
        CountryRegistry.countries = loadedCountries.first
        CountryRegistry.countriesByCode = loadedCountries.second
    }

    /** `GET events/{id}`: keys the answer leaves out take their defaults. */
    @Test
    fun readsAnEvent() {
        val harbourRun = event.fromJson("""
            {"data": {"id": 92, "name": "Harbour Run", "image_url": "https://example.org/event.png", "logo_url": null,
              "date_from": "2026-06-13T09:00:00Z", "color_primary": "#0B5FA5", "city": "Rotterdam", "country": "nl",
              "latitude": 51.9225, "longitude": 4.4792, "all_sports": ["running", "kayaking"], "state": "during",
              "application": {"id": 92, "link_store_android": null}, "selfie_overlay_type": "juichmoment",
              "privacy_policy_url": "https://example.org/privacy", "unknown_key": true}}
        """.trimIndent())!!

        assertEquals("Harbour Run", harbourRun.name)
        assertEquals("NL", harbourRun.country.alpha2)
        assertEquals(ZonedDateTime.parse("2026-06-13T09:00:00Z"), harbourRun.date_from)
        assertEquals(RaceState.DURING, harbourRun.state)
        // "kayaking" falls to Sport.UNKNOWN through the fallback registered on the builder, while
        // "running" keeps its constant.
        assertEquals(listOf(Sport.RUNNING, Sport.UNKNOWN), harbourRun.all_sports)
        assertEquals(DynamicOverlayType.JUICHMOMENT, harbourRun.selfie_overlay_type)
        // Neither is_favorite nor features appears in the JSON, so these two values are the
        // model's defaults; "unknown_key" is skipped rather than failing the read.
        assertEquals(false, harbourRun.is_favorite)
        assertEquals(listOf(Feature.LIVE_TRACKING, Feature.RANKINGS), harbourRun.features)
        // Exact comparison (delta 0.0), since the point is built straight from the latitude and
        // longitude keys.
        assertEquals(51.9225, harbourRun.getLatLng()!!.latitude, 0.0)
    }

    /** `GET events/{e}/participants/{id}`. */
    @Test
    fun readsAParticipant() {
        val anna = participant.fromJson("""
            {"data": {"id": 920001, "first_name": "Anna", "last_name": "de Vries", "chip_code": "CHIP101",
              "start_number": "101", "start": "2026-06-13T09:00:00Z", "finish_time": "2026-06-13T09:25:30Z",
              "race_id": 921, "race_distance": 5000, "current_position": 3, "gender": "female", "state": "finished",
              "positions": {"overall": 3, "gender": 1}, "speed": 3.27, "is_following": true, "is_linked_participant": false,
              "splits": [{"name": "2.5 km", "passing": 760000, "pace": 304000, "progress": 50}],
              "profile": {"image_url": "https://example.org/anna.png"}, "event": {"id": 92, "name": "Harbour Run"},
              "last_passing": {"distance": 5000, "time": "2026-06-13T09:25:30Z"}}}
        """.trimIndent())!!

        assertEquals("Anna de Vries", anna.fullName)
        assertEquals("101", anna.start_number)
        assertEquals(Gender.FEMALE, anna.gender)
        assertEquals(ParticipantState.FINISHED, anna.state)
        assertEquals("3", anna.positionText)
        assertEquals(1, anna.positions.gender)
        // passing is read as a Long, so 760000 must be compared as 760000L.
        assertEquals(760000L, anna.splits.single().passing)
        assertEquals(false, anna.profile!!.isTeam)
        assertEquals("Harbour Run", anna.event!!.name)
        // Finish 09:25:30 minus start 09:00:00 gives 25 minutes 30 seconds, printed as "00:25:30".
        assertEquals("00:25:30", anna.getFormattedFinishTime())
        // race and order are absent from the JSON, so both stay null.
        assertNull(anna.race)
        assertNull(anna.order)
    }

    /** `GET events/{e}/races?expand=route,timelines`. */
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

        // Destructuring takes the first two elements of the parsed list; a list shorter than two
        // would throw.
        val (fiveK, tenK) = races.fromJson(json)!!

        assertEquals("5K", fiveK.name)
        // The race's sport "kayaking" gets the same unknown fallback as the event's sports list.
        assertEquals(Sport.UNKNOWN, fiveK.sport)
        assertEquals(RaceStartType.CHIPTIME, fiveK.startType)
        assertEquals(110, fiveK.statistics.female)
        assertEquals(TimingLoopType.FINISH, fiveK.timelines.single().type)
        // GeoJSON writes each point as longitude then latitude, so [4.4792, 51.9225] comes out as
        // latitude 51.9225, longitude 4.4792; the third number of the second point is dropped.
        assertEquals(listOf(51.9225 to 4.4792, 51.92 to 4.485), fiveK.coordinates().map { it.latitude to it.longitude })
        // Keys the list leaves out take the defaults
        assertEquals(Race(922, "10K", ZonedDateTime.parse("2026-06-13T10:00:00Z"), 10000.0, RaceState.BEFORE, Sport.RUNNING), tenK)
    }

    /** After the race only a participant who finished has a running time. */
    @Test
    fun elapsedTimeAfterTheRace() {
        // now is two hours after the start, well past the 40-minute finish, so only the
        // participant's state decides each result below.
        val start = ZonedDateTime.parse("2026-06-13T09:00:00Z")
        val now = start.plusHours(2)
        val finished = participant.fromJson("""{"data": {"id": 1, "first_name": "A", "last_name": "B",
            "start": "2026-06-13T09:00:00Z", "finish_time": "2026-06-13T09:40:00Z", "race_id": 1, "race_distance": 5000,
            "state": "finished", "positions": {}, "speed": 0, "is_following": false, "is_linked_participant": false}}""")!!

        // Finish 09:40 minus start 09:00 gives the expected 40 minutes.
        assertEquals(Duration.ofMinutes(40), finished.getElapsedTime(start, now))
        // The same times with a did-not-finish state give Duration.ZERO rather than 40 minutes.
        assertEquals(Duration.ZERO, finished.copy(state = ParticipantState.DID_NOT_FINISH).getElapsedTime(start, now))
        // A disqualified copy prints dashes instead of a time.
        assertEquals("--:--:--", finished.copy(state = ParticipantState.DISQUALIFIED).formattedDuration)
    }
}
