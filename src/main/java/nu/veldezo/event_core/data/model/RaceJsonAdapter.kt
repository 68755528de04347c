/*
 * Converts Race to and from JSON objects with snake_case keys. fromJson reads each known key into
 * a local through type adapters resolved when the adapter is built, skips unknown keys, and
 * records in mask0 which of the seven defaulted properties, start_type through average_speed,
 * appeared. The six leading properties, id through sport, are required and must not be null. If
 * all seven defaulted keys appeared, it calls Race's constructor directly. Otherwise it calls the
 * default-argument constructor cached in constructorRef, so the absent ones take their declared
 * defaults. toJson always writes all thirteen keys in the order of options.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import geojson.FeatureCollection
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class RaceJsonAdapter(moshi: Moshi) : JsonAdapter<Race>() {
    /**
     * Each name's index is what selectName returns and also fixes its bit in mask0 (e.g. timelines
     * at 9 is 0x200), so reordering this list breaks both the when branches and the mask.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "start", "distance", "state", "sport", "start_type", "statistics", "route", "timelines", "register_url", "trigger_type", "average_speed")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "start")

    /**
     * Serves both distance and average_speed; a JSON null fails for either.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "distance")

    private val raceStateAdapter: JsonAdapter<RaceState> = moshi.adapter(RaceState::class.java, emptySet(), "state")

    private val sportAdapter: JsonAdapter<Sport> = moshi.adapter(Sport::class.java, emptySet(), "sport")

    private val raceStartTypeAdapter: JsonAdapter<RaceStartType> = moshi.adapter(RaceStartType::class.java, emptySet(), "startType")

    private val raceStatsAdapter: JsonAdapter<RaceStats> = moshi.adapter(RaceStats::class.java, emptySet(), "statistics")

    /**
     * route and register_url are the only keys whose JSON null is kept as null.
     */
    private val nullableFeatureCollectionAdapter: JsonAdapter<FeatureCollection?> = moshi.adapter(FeatureCollection::class.java, emptySet(), "route")

    /**
     * Built as a parameterized List<TimingLoop> type so moshi supplies the element adapter; a null
     * timelines fails, while an absent one falls back to the empty-list default.
     */
    private val listOfTimingLoopAdapter: JsonAdapter<List<TimingLoop>> = moshi.adapter(Types.newParameterizedType(List::class.java, TimingLoop::class.java), emptySet(), "timelines")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "registerUrl")

    private val passingTriggerTypeAdapter: JsonAdapter<PassingTriggerType> = moshi.adapter(PassingTriggerType::class.java, emptySet(), "triggerType")

    @Volatile
    private var constructorRef: Constructor<Race>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Race)"

    override fun fromJson(reader: JsonReader): Race {
        var id: Long? = null
        var name: String? = null
        var start: ZonedDateTime? = null
        var distance: Double? = null
        var state: RaceState? = null
        var sport: Sport? = null
        // These defaulted locals can start as null because they are object-typed constructor
        // parameters; when a key is absent, the constructor replaces the null with the default.
        var startType: RaceStartType? = null
        var statistics: RaceStats? = null
        var route: FeatureCollection? = null
        var timelines: List<TimingLoop>? = null
        var registerUrl: String? = null
        var triggerType: PassingTriggerType? = null
        // averageSpeed starts at 0.0 because newInstance passes it to a primitive double
        // parameter, which cannot take null; when the key is absent, bit 0x1000 stays set and the
        // constructor ignores this value.
        var averageSpeed: Double? = 0.0
        // A bit that is still set means the property at that index takes its default; bits 0x1 to
        // 0x20 belong to the required properties and are never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> start = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                3 -> distance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance", "distance", reader)
                4 -> state = raceStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                5 -> sport = sportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sport", "sport", reader)
                6 -> {
                    startType = raceStartTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startType", "start_type", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    statistics = raceStatsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statistics", "statistics", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    // An explicit null route and an absent one both end as null, since null is
                    // also the default.
                    route = nullableFeatureCollectionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // A JSON null fails here, although an absent key is allowed.
                    timelines = listOfTimingLoopAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timelines", "timelines", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    registerUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    triggerType = passingTriggerTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("triggerType", "trigger_type", reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    averageSpeed = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("averageSpeed", "average_speed", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unknown name, so both the name and its value
                    // must be skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing 0x40 through 0x1000 removes 0x1FC0 = 8128 from -1, giving -8129, so this branch
        // runs only when all seven defaulted keys appeared, which makes the casts below safe. A
        // response without route and timelines leaves 0x100 and 0x200 set, so mask0 is -7361 and
        // the else branch runs.
        if (mask0 == -8129) {
            // All parameters with default values are present.
            return Race(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                start = start ?: throw Util.missingProperty("start", "start", reader),
                distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader),
                sport = sport ?: throw Util.missingProperty("sport", "sport", reader),
                startType = startType as RaceStartType,
                statistics = statistics as RaceStats,
                route = route,
                timelines = timelines as List<TimingLoop>,
                registerUrl = registerUrl,
                triggerType = triggerType as PassingTriggerType,
                averageSpeed = averageSpeed as Double
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Race> = this.constructorRef ?: (Race::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                ZonedDateTime::class.java,
                Double::class.javaPrimitiveType,
                RaceState::class.java,
                Sport::class.java,
                RaceStartType::class.java,
                RaceStats::class.java,
                FeatureCollection::class.java,
                List::class.java,
                String::class.java,
                PassingTriggerType::class.java,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<Race>).also { this.constructorRef = it }
            // Arguments follow the looked-up signature exactly: thirteen properties, then mask0,
            // then a null marker. Required properties are checked before the call, so a missing
            // one throws a JsonDataException rather than failing inside the constructor.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                start ?: throw Util.missingProperty("start", "start", reader),
                distance ?: throw Util.missingProperty("distance", "distance", reader),
                state ?: throw Util.missingProperty("state", "state", reader),
                sport ?: throw Util.missingProperty("sport", "sport", reader),
                startType,
                statistics,
                route,
                timelines,
                registerUrl,
                triggerType,
                averageSpeed,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null Race throws; callers holding a nullable Race wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Race?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("start")
        zonedDateTimeAdapter.toJson(writer, value_.start)
        writer.name("distance")
        doubleAdapter.toJson(writer, value_.distance)
        writer.name("state")
        raceStateAdapter.toJson(writer, value_.state)
        writer.name("sport")
        sportAdapter.toJson(writer, value_.sport)
        writer.name("start_type")
        raceStartTypeAdapter.toJson(writer, value_.startType)
        writer.name("statistics")
        raceStatsAdapter.toJson(writer, value_.statistics)
        writer.name("route")
        nullableFeatureCollectionAdapter.toJson(writer, value_.route)
        writer.name("timelines")
        listOfTimingLoopAdapter.toJson(writer, value_.timelines)
        writer.name("register_url")
        nullableStringAdapter.toJson(writer, value_.registerUrl)
        writer.name("trigger_type")
        passingTriggerTypeAdapter.toJson(writer, value_.triggerType)
        writer.name("average_speed")
        doubleAdapter.toJson(writer, value_.averageSpeed)
        writer.endObject()
    }
}
