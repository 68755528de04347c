/*
 * Converts LastPassing to and from a JSON object with the required keys "distance" and "time".
 * Keys may arrive in any order: each known one is matched by its index in options, and unknown
 * ones are skipped. A null or absent value for either key throws.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class LastPassingJsonAdapter(moshi: Moshi) : JsonAdapter<LastPassing>() {
    private val options: JsonReader.Options = JsonReader.Options.of("distance", "time")

    /**
     * Looked up under the primitive double type, so distance is written as a plain JSON number.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "distance")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "time")

    override fun toString(): String = "GeneratedJsonAdapter(LastPassing)"

    override fun fromJson(reader: JsonReader): LastPassing {
        var distance: Double? = null
        var time: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> distance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance", "distance", reader)
                1 -> time = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so a key may appear anywhere in the object,
        // and if it appears twice the later value wins.
        return LastPassing(
            distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
            time = time ?: throw Util.missingProperty("time", "time", reader)
        )
    }

    /**
     * A null value is refused outright; callers that need null must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: LastPassing?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("distance")
        doubleAdapter.toJson(writer, value_.distance)
        writer.name("time")
        zonedDateTimeAdapter.toJson(writer, value_.time)
        writer.endObject()
    }
}
