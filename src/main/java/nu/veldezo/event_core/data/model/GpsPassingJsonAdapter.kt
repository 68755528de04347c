/*
 * Converts GpsPassing to and from a JSON object whose keys "timeline_id", "participant_id" and
 * "time" map to timelineId, id and time. All three are required: an explicit null throws while the
 * value is read, and an absent key throws once the object is closed. Unknown keys are skipped.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class GpsPassingJsonAdapter(moshi: Moshi) : JsonAdapter<GpsPassing>() {
    /**
     * selectName returns a name's index in this list, so the when branches below depend on this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timeline_id", "participant_id", "time")

    /**
     * One Long adapter serves both timeline_id and participant_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "timelineId")

    /**
     * Taken from the Moshi instance passed in, so that instance's ZonedDateTime adapter decides
     * the time format read and written.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "time")

    override fun toString(): String = "GeneratedJsonAdapter(GpsPassing)"

    override fun fromJson(reader: JsonReader): GpsPassing {
        var timelineId: Long? = null
        var id: Long? = null
        var time: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> timelineId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timelineId", "timeline_id", reader)
                1 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "participant_id", reader)
                2 -> time = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws with both its Kotlin and JSON names; for example, an object
        // lacking "participant_id" fails naming id.
        return GpsPassing(
            timelineId = timelineId ?: throw Util.missingProperty("timelineId", "timeline_id", reader),
            id = id ?: throw Util.missingProperty("id", "participant_id", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GpsPassing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("timeline_id")
        longAdapter.toJson(writer, value_.timelineId)
        writer.name("participant_id")
        longAdapter.toJson(writer, value_.id)
        writer.name("time")
        zonedDateTimeAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
