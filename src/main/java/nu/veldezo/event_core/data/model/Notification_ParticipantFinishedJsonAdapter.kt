/*
 * Reads and writes Notification.ParticipantFinished as a JSON object with the keys id, title,
 * participant, created_at and read_at. fromJson dispatches on each key's index in options and
 * decodes values with delegate adapters fetched from moshi once. The nested participant object
 * goes through moshi's Participant adapter. With no defaulted parameters there is no mask, and the
 * constructor is called directly. Only read_at may be null or absent.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class Notification_ParticipantFinishedJsonAdapter(moshi: Moshi) : JsonAdapter<Notification.ParticipantFinished>() {
    /**
     * Indices here select the branches in fromJson; keep them in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "participant", "created_at", "read_at")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Decodes the nested participant object with whatever adapter moshi supplies for Participant.
     */
    private val participantAdapter: JsonAdapter<Participant> = moshi.adapter(Participant::class.java, emptySet(), "participant")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "created_at")

    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "read_at")

    override fun toString(): String = "GeneratedJsonAdapter(Notification.ParticipantFinished)"

    /**
     * The last occurrence of a repeated key wins, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): Notification.ParticipantFinished {
        var id: Long? = null
        var title: String? = null
        var participant: Participant? = null
        var createdAt: ZonedDateTime? = null
        var readAt: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // A JSON null participant fails immediately; a missing one fails at construction.
                2 -> participant = participantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participant", "participant", reader)
                3 -> createdAt = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                // read_at is the only key whose null value is accepted; an absent read_at also
                // leaves it null.
                4 -> readAt = nullableZonedDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values whose key never appeared are still null here, and missingProperty
        // throws.
        return Notification.ParticipantFinished(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            participant = participant ?: throw Util.missingProperty("participant", "participant", reader),
            created_at = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
            read_at = readAt
        )
    }

    /**
     * Null input throws instead of producing a JSON null; nullSafe() is the documented way around
     * this.
     */
    override fun toJson(writer: JsonWriter, value_: Notification.ParticipantFinished?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All five keys are written in options order. A null read_at is passed to the writer,
        // whose serializeNulls setting decides whether it is emitted.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("participant")
        participantAdapter.toJson(writer, value_.participant)
        writer.name("created_at")
        zonedDateTimeAdapter.toJson(writer, value_.created_at)
        writer.name("read_at")
        nullableZonedDateTimeAdapter.toJson(writer, value_.read_at)
        writer.endObject()
    }
}
