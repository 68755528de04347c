/*
 * Reads and writes UnreadCount as a JSON object with a single count key. fromJson overwrites count
 * for each count key it meets, so the last one wins. It skips any other key and throws on a JSON
 * null. toJson always writes the count.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UnreadCountJsonAdapter(moshi: Moshi) : JsonAdapter<UnreadCount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

    override fun toString(): String = "GeneratedJsonAdapter(UnreadCount)"

    override fun fromJson(reader: JsonReader): UnreadCount {
        // Starting at 0 means a missing key yields 0, the same as the class default, so no
        // default-argument constructor or mask is needed.
        var count = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UnreadCount(count = count)
    }

    override fun toJson(writer: JsonWriter, value_: UnreadCount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
