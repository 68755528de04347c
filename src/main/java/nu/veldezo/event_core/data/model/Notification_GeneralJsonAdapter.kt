/*
 * Maps Notification.General to and from a JSON object with the keys id, image_url, title, message,
 * created_at and read_at. No property here has a default, so fromJson needs no mask. It collects
 * values into nullable locals and calls the constructor directly. id, title, message and
 * created_at are required and non-null. For image_url and read_at, an explicit JSON null and a
 * missing key both produce null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class Notification_GeneralJsonAdapter(moshi: Moshi) : JsonAdapter<Notification.General>() {
    /**
     * Each key's index here selects its branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image_url", "title", "message", "created_at", "read_at")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * Requested with the same type as stringAdapter. Only the declared Kotlin type differs; the
     * non-null rule for title and message is enforced by the checks in fromJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "image_url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "created_at")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "read_at")

    override fun toString(): String = "GeneratedJsonAdapter(Notification.General)"

    /**
     * A key repeated in the input keeps its last value, since each branch just reassigns its
     * local.
     */
    override fun fromJson(reader: JsonReader): Notification.General {
        var id: Long? = null
        var imageUrl: String? = null
        var title: String? = null
        var message: String? = null
        var createdAt: ZonedDateTime? = null
        var readAt: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // Not checked for null, so a JSON null and an absent key both leave imageUrl null.
                1 -> imageUrl = nullableStringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                // The error names created_at as both property and key, because the property itself
                // carries that name.
                4 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                5 -> readAt = nullableZonedDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required key that was never read leaves its local null, and missingProperty reports it
        // here.
        return Notification.General(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            image_url = imageUrl,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader),
            created_at = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
            read_at = readAt
        )
    }

    /**
     * Refuses null instead of writing a JSON null; wrap the adapter with nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, value_: Notification.General?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null image_url or read_at values are handed to the writer as is. Whether they appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.image_url)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("created_at")
        zonedDateTimeAdapter.toJson(writer, value_.created_at)
        writer.name("read_at")
        nullableZonedDateTimeAdapter.toJson(writer, value_.read_at)
        writer.endObject()
    }
}
