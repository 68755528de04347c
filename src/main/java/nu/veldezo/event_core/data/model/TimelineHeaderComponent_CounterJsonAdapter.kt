/*
 * Converts TimelineHeaderComponent.Counter to and from a JSON object with a title and a date, both
 * required. fromJson reads the two keys in any order, skips all others, and throws if either is
 * missing. toJson writes both keys.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class TimelineHeaderComponent_CounterJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineHeaderComponent.Counter>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Taken from the given Moshi, which has to supply an adapter for ZonedDateTime. The text
     * format of date is whatever that adapter reads and writes.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "date")

    override fun toString(): String = "GeneratedJsonAdapter(TimelineHeaderComponent.Counter)"

    override fun fromJson(reader: JsonReader): TimelineHeaderComponent.Counter {
        var title: String? = null
        var date: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // A JSON null for title or date throws at once, before the rest of the object is
                // read.
                1 -> date = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither field has a default, so no mask or default-argument constructor is needed; an
        // absent key throws via missingProperty.
        return TimelineHeaderComponent.Counter(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            date = date ?: throw Util.missingProperty("date", "date", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimelineHeaderComponent.Counter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("date")
        zonedDateTimeAdapter.toJson(writer, value_.date)
        writer.endObject()
    }
}
