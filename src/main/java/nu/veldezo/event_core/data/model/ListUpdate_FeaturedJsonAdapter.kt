/*
 * Reads one featured update object into ListUpdate.Featured and writes it back. Each key is
 * matched against options and its value is read into a nullable local. Only after the whole object
 * is read are the locals checked and the data class built, so a JSON null fails at once while an
 * absent key fails at the end. Writing emits the five keys in a fixed order with no "type" key,
 * because ListUpdateJsonAdapter adds that label around this output.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

internal class ListUpdate_FeaturedJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate.Featured>() {
    /**
     * The order of these names fixes the indices 0 to 4 matched in fromJson, so both must change
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "image_url", "title", "subtitle", "published_from"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")
    /**
     * One String adapter serves image_url, title and subtitle alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "image_url")
    /**
     * Moshi has no built-in adapter for java.time types, so the Moshi passed in must have one
     * registered or construction fails here.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
        emptySet(), "published_from")

    override fun fromJson(reader: JsonReader): ListUpdate.Featured {
        var id: Long? = null
        var imageUrl: String? = null
        var title: String? = null
        var subtitle: String? = null
        var publishedFrom: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key is read again, and the later value replaces the earlier one.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image_url", "image_url", reader)
                2 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> subtitle = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                4 -> publishedFrom = zonedDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("published_from", "published_from", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // When this adapter runs under the polymorphic one, the "type" key lands here
                    // and its value is skipped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Arguments are checked in order, so {"id": 1, "title": "a"} is rejected naming image_url,
        // the first missing one.
        return ListUpdate.Featured(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            image_url = imageUrl ?: throw Util.missingProperty("image_url", "image_url", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            published_from = publishedFrom
                ?: throw Util.missingProperty("published_from", "published_from", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ListUpdate.Featured?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.image_url)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("published_from")
        zonedDateTimeAdapter.toJson(writer, value.published_from)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListUpdate.Featured)"
    }
}
