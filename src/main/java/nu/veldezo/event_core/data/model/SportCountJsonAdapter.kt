/*
 * Converts SportCount to and from a JSON object with "sport" and "count", both required. fromJson
 * collects the two keys in any order and skips all others. It throws if either key is missing or
 * null. toJson writes both keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SportCountJsonAdapter(moshi: Moshi) : JsonAdapter<SportCount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sport", "count")

    private val sportAdapter: JsonAdapter<Sport> = moshi.adapter(Sport::class.java, emptySet(), "sport")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")

    override fun toString(): String = "GeneratedJsonAdapter(SportCount)"

    override fun fromJson(reader: JsonReader): SportCount {
        var sport: Sport? = null
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // sport is decoded by whatever adapter the given Moshi returns for Sport, so
                // unknown sport keys are treated as that adapter treats them.
                0 -> sport = sportAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sport", "sport", reader)
                1 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither field has a default, so no mask is kept; a key that never appeared throws here
        // once the whole object has been read.
        return SportCount(
            sport = sport ?: throw Util.missingProperty("sport", "sport", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SportCount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sport")
        sportAdapter.toJson(writer, value_.sport)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
