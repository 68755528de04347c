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
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "start", "distance", "state", "sport", "start_type", "statistics", "route", "timelines", "register_url", "trigger_type", "average_speed")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "start")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "distance")

    private val nullableRaceStateAdapter: JsonAdapter<RaceState?> = moshi.adapter(RaceState::class.java, emptySet(), "state")

    private val nullableSportAdapter: JsonAdapter<Sport?> = moshi.adapter(Sport::class.java, emptySet(), "sport")

    private val nullableRaceStartTypeAdapter: JsonAdapter<RaceStartType?> = moshi.adapter(RaceStartType::class.java, emptySet(), "startType")

    private val nullableRaceStatsAdapter: JsonAdapter<RaceStats?> = moshi.adapter(RaceStats::class.java, emptySet(), "statistics")

    private val nullableFeatureCollectionAdapter: JsonAdapter<FeatureCollection?> = moshi.adapter(FeatureCollection::class.java, emptySet(), "route")

    private val nullableListOfTimingLoopAdapter: JsonAdapter<List<TimingLoop>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TimingLoop::class.java), emptySet(), "timelines")

    private val nullablePassingTriggerTypeAdapter: JsonAdapter<PassingTriggerType?> = moshi.adapter(PassingTriggerType::class.java, emptySet(), "triggerType")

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
        var startType: RaceStartType? = null
        var statistics: RaceStats? = null
        var route: FeatureCollection? = null
        var timelines: List<TimingLoop>? = null
        var registerUrl: String? = null
        var triggerType: PassingTriggerType? = null
        var averageSpeed: Double? = 0.0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> start = nullableZonedDateTimeAdapter.fromJson(reader)
                3 -> distance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance", "distance", reader)
                4 -> state = nullableRaceStateAdapter.fromJson(reader)
                5 -> sport = nullableSportAdapter.fromJson(reader)
                6 -> startType = nullableRaceStartTypeAdapter.fromJson(reader)
                7 -> statistics = nullableRaceStatsAdapter.fromJson(reader)
                8 -> route = nullableFeatureCollectionAdapter.fromJson(reader)
                9 -> timelines = nullableListOfTimingLoopAdapter.fromJson(reader)
                10 -> registerUrl = nullableStringAdapter.fromJson(reader)
                11 -> triggerType = nullablePassingTriggerTypeAdapter.fromJson(reader)
                12 -> {
                    averageSpeed = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("averageSpeed", "average_speed", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -4097) {
            // All parameters with default values are present.
            return Race(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name,
                start = start,
                distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
                state = state,
                sport = sport,
                startType = startType,
                statistics = statistics,
                route = route,
                timelines = timelines,
                registerUrl = registerUrl,
                triggerType = triggerType,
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
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name,
                start,
                distance ?: throw Util.missingProperty("distance", "distance", reader),
                state,
                sport,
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

    override fun toJson(writer: JsonWriter, value_: Race?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("start")
        nullableZonedDateTimeAdapter.toJson(writer, value_.start)
        writer.name("distance")
        doubleAdapter.toJson(writer, value_.distance)
        writer.name("state")
        nullableRaceStateAdapter.toJson(writer, value_.state)
        writer.name("sport")
        nullableSportAdapter.toJson(writer, value_.sport)
        writer.name("start_type")
        nullableRaceStartTypeAdapter.toJson(writer, value_.startType)
        writer.name("statistics")
        nullableRaceStatsAdapter.toJson(writer, value_.statistics)
        writer.name("route")
        nullableFeatureCollectionAdapter.toJson(writer, value_.route)
        writer.name("timelines")
        nullableListOfTimingLoopAdapter.toJson(writer, value_.timelines)
        writer.name("register_url")
        nullableStringAdapter.toJson(writer, value_.registerUrl)
        writer.name("trigger_type")
        nullablePassingTriggerTypeAdapter.toJson(writer, value_.triggerType)
        writer.name("average_speed")
        doubleAdapter.toJson(writer, value_.averageSpeed)
        writer.endObject()
    }
}
