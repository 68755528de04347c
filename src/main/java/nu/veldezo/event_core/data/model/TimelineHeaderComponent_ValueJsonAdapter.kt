/*
 * Converts TimelineHeaderComponent.Value to and from a JSON object with a numeric value and a
 * label. Both are required and are written in that order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimelineHeaderComponent_ValueJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineHeaderComponent.Value>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value", "label")

    /**
     * value is read as a Long, so it holds whole numbers only.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    override fun toString(): String = "GeneratedJsonAdapter(TimelineHeaderComponent.Value)"

    override fun fromJson(reader: JsonReader): TimelineHeaderComponent.Value {
        var value: Long? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws here; any other key, such as a stray type, is
                // skipped.
                0 -> value = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value", "value", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no defaults there is no mask; a key that never appeared throws from missingProperty
        // after the object ends.
        return TimelineHeaderComponent.Value(
            value = value ?: throw Util.missingProperty("value", "value", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimelineHeaderComponent.Value?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        longAdapter.toJson(writer, value_.value)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
