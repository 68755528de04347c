/*
 * Converts TimelineHeaderComponent.Statistics to and from JSON with the keys title and values,
 * both optional. fromJson notes in mask0 which keys appeared, then calls either the plain
 * constructor or the cached default-argument constructor. toJson writes both keys.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimelineHeaderComponent_StatisticsJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineHeaderComponent.Statistics>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "values")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Each element is decoded by the adapter the given Moshi returns for
     * TimelineHeaderComponent.Value. If that adapter throws on an element, the whole block fails
     * to decode.
     */
    private val listOfTimelineHeaderComponentValueAdapter: JsonAdapter<List<TimelineHeaderComponent.Value>> = moshi.adapter(Types.newParameterizedType(List::class.java, TimelineHeaderComponent.Value::class.java), emptySet(), "values")

    @Volatile
    private var constructorRef: Constructor<TimelineHeaderComponent.Statistics>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TimelineHeaderComponent.Statistics)"

    override fun fromJson(reader: JsonReader): TimelineHeaderComponent.Statistics {
        var title: String? = null
        var values: List<TimelineHeaderComponent.Value>? = null
        // Bit 0x1 tracks title and bit 0x2 tracks values. -1 means neither key appeared, so both
        // take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // A JSON null for values throws, whereas null for title is accepted and counts
                    // as present.
                    values = listOfTimelineHeaderComponentValueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("values", "values", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with 0x1 and 0x2 cleared, so both keys appeared and values is non-null.
        // Example: {"title":"Stats"} leaves mask0 at -1 & ~0x1 = -2, so the else branch runs and
        // values becomes the empty default list.
        if (mask0 == -4) {
            // All parameters with default values are present.
            return TimelineHeaderComponent.Statistics(
                title = title,
                values = values as List<TimelineHeaderComponent.Value>
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TimelineHeaderComponent.Statistics> = this.constructorRef ?: (TimelineHeaderComponent.Statistics::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<TimelineHeaderComponent.Statistics>).also { this.constructorRef = it }
            // When values was absent, the null passed for it is replaced by the default, because
            // its bit is still set in mask0.
            return localConstructor.newInstance(
                title,
                values,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TimelineHeaderComponent.Statistics?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("values")
        listOfTimelineHeaderComponentValueAdapter.toJson(writer, value_.values)
        writer.endObject()
    }
}
