/*
 * Reads and writes Notification.Article one field at a time. fromJson collects values into
 * nullable locals as keys appear, in any order. After the object ends it builds the Article and
 * throws for any required field that was absent. toJson writes all seven keys in a fixed order.
 * The same Long and String adapters are reused across fields of the same type.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

@Suppress("unused")
class Notification_ArticleJsonAdapter(moshi: Moshi) :
    JsonAdapter<Notification.Article>() {

    /**
     * The position of each name here is the index selectName returns, so it must match the when
     * branches 0 to 6 in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "image_url",
            "title",
            "message",
            "article_id",
            "created_at",
            "read_at"
        )

    /**
     * Serves both id and article_id.
     */
    private val idAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    private val imageUrlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "image_url")

    /**
     * Also reads and writes message, since both are non-null strings.
     */
    private val titleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val createdAtAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "created_at")

    private val readAtAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "read_at")

    override fun fromJson(reader: JsonReader): Notification.Article {
        reader.beginObject()
        // Every local starts as null so that after the loop a missing key can be told apart from
        // one that was read.
        var id: Long? = null
        var imageUrl: String? = null
        var title: String? = null
        var message: String? = null
        var articleId: Long? = null
        var createdAt: ZonedDateTime? = null
        var readAt: ZonedDateTime? = null
        while (reader.hasNext()) {
            // selectName gives the index of a known key in options, or -1 for any other key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Consumes the unknown key and then its value, so extra fields such as the
                    // category label are ignored.
                    reader.nextName()
                    reader.skipValue()
                }

                // A duplicate key overwrites the earlier value, so the last one wins.
                0 -> {
                    id =
                        idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                }

                // No null check, because image_url may be absent or explicitly null.
                1 -> {
                    imageUrl = imageUrlAdapter.fromJson(reader)
                }

                2 -> {
                    // An explicit JSON null for a required field throws here with unexpectedNull.
                    // An absent field is caught only after the loop.
                    title =
                        titleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                }

                3 -> {
                    message =
                        titleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("message", "message", reader)
                }

                4 -> {
                    articleId =
                        idAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("article_id", "article_id", reader)
                }

                // The ZonedDateTime adapter comes from the Moshi instance, so the accepted date
                // format depends on what was registered there.
                5 -> {
                    createdAt =
                        createdAtAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                }

                // Absent and null both leave readAt null, which marks the notification as unread.
                6 -> {
                    readAt = readAtAdapter.fromJson(reader)
                }
            }
        }
        // Consumes the closing brace before construction, so the reader is left past this object
        // even when the build below throws.
        reader.endObject()
        // Checks run in argument order. For example, {"id":1,"title":"a"} passes id and title and
        // then throws missingProperty for message.
        return Notification.Article(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            image_url = imageUrl,
            title =
                title
                    ?: throw Util.missingProperty("title", "title", reader),
            message =
                message
                    ?: throw Util.missingProperty("message", "message", reader),
            article_id = articleId
                ?: throw Util.missingProperty("article_id", "article_id", reader),
            created_at = createdAt
                ?: throw Util.missingProperty("created_at", "created_at", reader),
            read_at = readAt
        )
    }

    /**
     * Unlike fromJson, this never handles null itself, and the message points callers to
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Notification.Article?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes image_url and read_at names, even when their values are null.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("image_url")
        imageUrlAdapter.toJson(writer, value.image_url)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("message")
        titleAdapter.toJson(writer, value.message)
        writer.name("article_id")
        idAdapter.toJson(writer, value.article_id)
        writer.name("created_at")
        createdAtAdapter.toJson(writer, value.created_at)
        writer.name("read_at")
        readAtAdapter.toJson(writer, value.read_at)
        writer.endObject()
    }

    /**
     * Fixed description naming the handled type, without any field values.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(Notification.Article)"
    }
}
