/*
 * Converts a LivePassing to and from a JSON object with snake_case keys, using Moshi's streaming
 * JsonReader and JsonWriter. fromJson matches each key by its position in options and decodes the
 * value with a delegate adapter that is fetched from moshi once, at construction. It keeps the
 * results in nullable locals and then calls a constructor. Only lap may be left out of the input;
 * every other key must be present and non-null, or reading fails. toJson writes all nine keys back
 * in the order options lists them.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class LivePassingJsonAdapter(moshi: Moshi) : JsonAdapter<LivePassing>() {
    /**
     * selectName returns a key's index in this list, and the branches of the when in fromJson are
     * keyed by that index. Adding or reordering a name here means renumbering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chip_code", "participant", "passing_time", "speed", "timeline", "timeline_name", "race_id", "distance_from_start", "lap")

    /**
     * Reused for both chip_code and timeline_name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "chipCode")

    private val participantAdapter: JsonAdapter<Participant> = moshi.adapter(Participant::class.java, emptySet(), "participant")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "time")

    /**
     * Requested for the primitive double type and reused for both speed and distance_from_start.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "speed")

    private val timingLoopAdapter: JsonAdapter<TimingLoop> = moshi.adapter(TimingLoop::class.java, emptySet(), "timingLoop")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "raceId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "lap")

    @Volatile
    private var constructorRef: Constructor<LivePassing>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LivePassing)"

    /**
     * Each branch simply reassigns its local, so a key that appears twice in the input keeps the
     * last value read.
     */
    override fun fromJson(reader: JsonReader): LivePassing {
        var chipCode: String? = null
        var participant: Participant? = null
        var time: ZonedDateTime? = null
        var speed: Double? = null
        var timingLoop: TimingLoop? = null
        var timelineName: String? = null
        var raceId: Long? = null
        var distanceFromStart: Double? = null
        // lap starts at 0 rather than null because it is still passed to the reflective
        // constructor when the key is absent. That constructor takes a primitive int, which cannot
        // receive null. The mask bit then makes the constructor ignore this placeholder.
        var lap: Int? = 0
        // A set bit i tells the default-argument constructor to use the default for parameter i.
        // Starting at -1 sets every bit, and only bit 8 (lap) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here through unexpectedNull. A
                // key that never appears fails later, through missingProperty.
                0 -> chipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("chipCode", "chip_code", reader)
                1 -> participant = participantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participant", "participant", reader)
                2 -> time = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "passing_time", reader)
                3 -> speed = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("speed", "speed", reader)
                4 -> timingLoop = timingLoopAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timingLoop", "timeline", reader)
                5 -> timelineName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timelineName", "timeline_name", reader)
                6 -> raceId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("raceId", "race_id", reader)
                7 -> distanceFromStart = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distanceFromStart", "distance_from_start", reader)
                8 -> {
                    lap = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lap", "lap", reader)
                    // lap is the ninth constructor parameter, index 8, so its bit is 1 shl 8 =
                    // 0x100.
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -257 is 0x100.inv(), which is -1 with only the lap bit cleared, so this branch runs
        // exactly when lap was read. For example, input with all nine keys gives mask0 = -257 and
        // uses the ordinary constructor. Input without lap leaves mask0 at -1 and goes to the else
        // branch.
        if (mask0 == -257) {
            // All parameters with default values are present.
            return LivePassing(
                chipCode = chipCode ?: throw Util.missingProperty("chipCode", "chip_code", reader),
                participant = participant ?: throw Util.missingProperty("participant", "participant", reader),
                time = time ?: throw Util.missingProperty("time", "passing_time", reader),
                speed = speed ?: throw Util.missingProperty("speed", "speed", reader),
                timingLoop = timingLoop ?: throw Util.missingProperty("timingLoop", "timeline", reader),
                timelineName = timelineName ?: throw Util.missingProperty("timelineName", "timeline_name", reader),
                raceId = raceId ?: throw Util.missingProperty("raceId", "race_id", reader),
                distanceFromStart = distanceFromStart ?: throw Util.missingProperty("distanceFromStart", "distance_from_start", reader),
                lap = lap as Int
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LivePassing> = this.constructorRef ?: (LivePassing::class.java.getDeclaredConstructor(
                String::class.java,
                Participant::class.java,
                ZonedDateTime::class.java,
                Double::class.javaPrimitiveType,
                TimingLoop::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<LivePassing>).also { this.constructorRef = it }
            // Arguments follow the declared parameter order. After them come mask0, whose set lap
            // bit swaps the placeholder 0 for lap's default, and null for the marker parameter.
            // Required values are still checked and throw missingProperty if their key was never
            // seen.
            return localConstructor.newInstance(
                chipCode ?: throw Util.missingProperty("chipCode", "chip_code", reader),
                participant ?: throw Util.missingProperty("participant", "participant", reader),
                time ?: throw Util.missingProperty("time", "passing_time", reader),
                speed ?: throw Util.missingProperty("speed", "speed", reader),
                timingLoop ?: throw Util.missingProperty("timingLoop", "timeline", reader),
                timelineName ?: throw Util.missingProperty("timelineName", "timeline_name", reader),
                raceId ?: throw Util.missingProperty("raceId", "race_id", reader),
                distanceFromStart ?: throw Util.missingProperty("distanceFromStart", "distance_from_start", reader),
                lap,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Refuses null instead of writing a JSON null; nullSafe() wraps the adapter for that case.
     */
    override fun toJson(writer: JsonWriter, value_: LivePassing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written on each call, including lap when it equals its default. The
        // key names must match options so that output read back by fromJson fills the same fields.
        writer.beginObject()
        writer.name("chip_code")
        stringAdapter.toJson(writer, value_.chipCode)
        writer.name("participant")
        participantAdapter.toJson(writer, value_.participant)
        writer.name("passing_time")
        zonedDateTimeAdapter.toJson(writer, value_.time)
        writer.name("speed")
        doubleAdapter.toJson(writer, value_.speed)
        writer.name("timeline")
        timingLoopAdapter.toJson(writer, value_.timingLoop)
        writer.name("timeline_name")
        stringAdapter.toJson(writer, value_.timelineName)
        writer.name("race_id")
        longAdapter.toJson(writer, value_.raceId)
        writer.name("distance_from_start")
        doubleAdapter.toJson(writer, value_.distanceFromStart)
        writer.name("lap")
        intAdapter.toJson(writer, value_.lap)
        writer.endObject()
    }
}
