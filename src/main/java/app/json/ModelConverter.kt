/*
 * Converts model objects, lists and maps to and from strings. Most of them go through Moshi
 * adapters that are built on each call from the shared instance. Dates use ISO offset text, and
 * RaceState uses its enum constant name. Each method passes null straight through and otherwise
 * parses or writes in a single step. Methods that come in pairs build the same adapter type for
 * both directions, so stored text reads back as an equal value.
 */
package app.json

import com.squareup.moshi.Types
import com.squareup.moshi.Moshi
import geojson.FeatureCollection
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import nu.veldezo.event_core.data.model.Application
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.LastPassing
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ParticipantEvent
import nu.veldezo.event_core.data.model.ParticipantProfile
import nu.veldezo.event_core.data.model.Positions
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.RaceStats
import nu.veldezo.event_core.data.model.Split
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.TimingLoop
import nu.veldezo.event_core.global.Feature

/**
 * Converts models to and from their stored string form, mostly as JSON through Moshi.
 * A null input always gives a null result.
 */
class ModelConverter(@JvmField val moshi: Moshi) {

    /**
     * Keeps only the offset, not a region zone ID, so a value read back by parseIsoDateTime carries
     * a fixed offset as its zone.
     */
    fun formatIsoDateTime(time: ZonedDateTime?): String? {
        // Example: a time in a region zone that is currently at +02:00 is written ending in
        // +02:00, and the zone's rules are not kept.
        return time?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    fun parseIsoDateTime(json: String?): ZonedDateTime? {
        // Text without an offset, such as a bare local date-time, makes parse throw
        // DateTimeParseException instead of returning null.
        return json?.let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }
    }

    fun fromStringMap(json: String?): Map<String, String>? {
        return json?.let {
            // The parameterized type gives Moshi the key and value types that erasure removes from
            // Map::class.java; list readers below build their element types the same way.
            moshi.adapter<Map<String, String>>(
                Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    String::class.java
                )
            ).fromJson(it)
        }
    }

    fun jsonToEvents(json: String?): List<Event>? = json?.let {
        moshi.adapter<List<Event>>(Types.newParameterizedType(List::class.java, Event::class.java))
            .fromJson(it)
    }

    fun parseParticipantEvent(json: String?): ParticipantEvent? = json?.let {
        moshi.adapter(ParticipantEvent::class.java).fromJson(it)
    }

    fun toParticipant(json: String?): Participant? = json?.let {
        moshi.adapter(Participant::class.java).fromJson(it)
    }

    fun parseParticipantProfile(json: String?): ParticipantProfile? = json?.let {
        moshi.adapter(ParticipantProfile::class.java).fromJson(it)
    }

    fun parseRace(json: String?): Race? = json?.let {
        moshi.adapter(Race::class.java).fromJson(it)
    }

    /**
     * valueOf throws IllegalArgumentException for any text that is not an exact constant name, so
     * the stored text must come from raceStateToName.
     */
    fun parseRaceState(json: String?): RaceState? = json?.let { RaceState.valueOf(it) }

    /**
     * The constant name is exactly what parseRaceState expects, so the two round-trip.
     */
    fun raceStateToName(state: RaceState?): String? = state?.name

    fun parseSplits(json: String?): List<Split>? = json?.let {
        moshi.adapter<List<Split>>(
            Types.newParameterizedType(List::class.java, Split::class.java)
        ).fromJson(it)
    }

    fun parseRaceStats(json: String?): RaceStats? = json?.let {
        moshi.adapter(RaceStats::class.java).fromJson(it)
    }

    fun parseApplication(json: String?): Application? = json?.let {
        moshi.adapter(Application::class.java).fromJson(it)
    }

    fun parseEventCategoryCollection(json: String?): EventCategoryCollection? = json?.let {
        moshi.adapter(EventCategoryCollection::class.java).fromJson(it)
    }

    /**
     * Uses the same adapter class as parseEventCategoryCollection, so text written here reads back
     * there.
     */
    fun eventCategoryCollectionToJson(collection: EventCategoryCollection?): String? =
        collection?.let { moshi.adapter(EventCategoryCollection::class.java).toJson(it) }

    fun toEventSettings(json: String?): EventSettings? = json?.let {
        moshi.adapter(EventSettings::class.java).fromJson(it)
    }

    /**
     * The stored route is read as a GeoJSON feature collection.
     */
    fun parseRoute(json: String?): FeatureCollection? = json?.let {
        moshi.adapter(FeatureCollection::class.java).fromJson(it)
    }

    fun parseFeatures(json: String?): List<Feature>? = json?.let {
        moshi.adapter<List<Feature>>(
            Types.newParameterizedType(
                List::class.java,
                Feature::class.java
            )
        ).fromJson(it)
    }

    fun parseLastPassing(json: String?): LastPassing? = json?.let {
        moshi.adapter(LastPassing::class.java).fromJson(it)
    }

    /**
     * Must use the same element type as jsonToListShortcuts so stored text reads back to the same
     * list.
     */
    fun listShortcutsToJson(list: List<ListShortcut>?): String? = list?.let {
        moshi.adapter<List<ListShortcut>>(
            Types.newParameterizedType(
                List::class.java, ListShortcut::class.java
            )
        ).toJson(it)
    }

    fun jsonToListShortcuts(json: String?): List<ListShortcut>? = json?.let {
        moshi.adapter<List<ListShortcut>>(
            Types.newParameterizedType(
                List::class.java, ListShortcut::class.java
            )
        ).fromJson(it)
    }

    fun parsePositions(json: String?): Positions? = json?.let {
        // nullSafe lets the JSON literal null read back as null; a Kotlin null is already handled
        // by let.
        moshi.adapter(Positions::class.java).nullSafe().fromJson(it)
    }

    fun positionsToJson(positions: Positions?): String? = positions?.let {
        moshi.adapter(Positions::class.java).nullSafe().toJson(it)
    }

    fun parseSports(json: String?): List<Sport>? = json?.let {
        moshi.adapter<List<Sport>>(
            Types.newParameterizedType(
                List::class.java,
                Sport::class.java
            )
        ).fromJson(it)
    }

    /**
     * Built with the same List<Sport> type as parseSports, so a written list reads back unchanged.
     */
    fun sportsToJson(list: List<Sport>?): String? = list?.let {
        moshi.adapter<List<Sport>>(
            Types.newParameterizedType(List::class.java, Sport::class.java)
        ).toJson(it)
    }

    fun parseTimingLoops(json: String?): List<TimingLoop>? = json?.let {
        moshi.adapter<List<TimingLoop>>(
            Types.newParameterizedType(
                List::class.java,
                TimingLoop::class.java
            )
        ).fromJson(it)
    }

    /**
     * Built with the same List<TimingLoop> type as parseTimingLoops, so stored loops read back as
     * an equal list.
     */
    fun timingLoopsToJson(list: List<TimingLoop>?): String? = list?.let {
        moshi.adapter<List<TimingLoop>>(
            Types.newParameterizedType(List::class.java, TimingLoop::class.java)
        ).toJson(it)
    }
}
