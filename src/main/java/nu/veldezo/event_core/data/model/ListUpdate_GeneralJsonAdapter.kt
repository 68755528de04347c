/*
 * Reads one general update object into ListUpdate.General and writes it back, with the same
 * collect-then-build pattern as the featured adapter. Values go into nullable locals keyed by
 * option index, and required ones are checked once the object ends. Here image_url is optional and
 * sponsored adds a Boolean. Writing emits six keys in a fixed order and leaves the "type" label to
 * ListUpdateJsonAdapter.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

internal class ListUpdate_GeneralJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate.General>() {
    /**
     * Indices 0 to 5 in fromJson follow this order, so sponsored is 4 and published_from is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "image_url", "title", "subtitle", "sponsored", "published_from"
    )
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")
    private val imageUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "image_url")
    /**
     * Shared by title and subtitle, although built under the name title.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")
    /**
     * Adapter for primitive boolean; sponsored has no default, so an object without it fails to
     * build.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "sponsored")
    private val publishedFromAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
        emptySet(), "published_from")

    override fun fromJson(reader: JsonReader): ListUpdate.General {
        var id: Long? = null
        var imageUrl: String? = null
        var title: String? = null
        var subtitle: String? = null
        var sponsored: Boolean? = null
        var publishedFrom: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                // There is no null check here: a JSON null and an absent key both leave imageUrl
                // null, which the nullable constructor parameter accepts.
                1 -> imageUrl = imageUrlAdapter.fromJson(reader)
                2 -> title = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> subtitle = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                4 -> sponsored = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sponsored", "sponsored", reader)
                5 -> publishedFrom = publishedFromAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("published_from", "published_from", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are passed over whole, including the "type" label left in
                    // by the polymorphic adapter.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // image_url is passed through unchecked, while the other five throw missingProperty in
        // argument order when absent.
        return ListUpdate.General(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            image_url = imageUrl,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            sponsored = sponsored ?: throw Util.missingProperty("sponsored", "sponsored", reader),
            published_from = publishedFrom
                ?: throw Util.missingProperty("published_from", "published_from", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ListUpdate.General?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("image_url")
        // A null image_url is written as a JSON null; whether the key then appears depends on the
        // writer's serializeNulls setting.
        imageUrlAdapter.toJson(writer, value.image_url)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value.subtitle)
        writer.name("sponsored")
        booleanAdapter.toJson(writer, value.sponsored)
        writer.name("published_from")
        publishedFromAdapter.toJson(writer, value.published_from)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListUpdate.General)"
    }
}
