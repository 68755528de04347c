/*
 * Reads a participant-finished update into ListUpdate.ParticipantFinished and writes it back. The
 * nested participant object is handed to whatever adapter the given Moshi supplies for
 * Participant, so that adapter decides its format; title and published_from are read directly. All
 * three fields are required and non-null, checked as in the other update adapters: a JSON null
 * fails at once, and a missing key fails after endObject.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

internal class ListUpdate_ParticipantFinishedJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate.ParticipantFinished>() {
    /**
     * Index 0 is title, 1 is participant and 2 is published_from, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "participant", "published_from")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")
    /**
     * Resolved from the Moshi at construction, so an adapter for Participant must be obtainable
     * then.
     */
    private val participantAdapter: JsonAdapter<Participant> = moshi.adapter(Participant::class.java,
        emptySet(), "participant")
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java,
        emptySet(), "published_from")

    override fun fromJson(reader: JsonReader): ListUpdate.ParticipantFinished {
        var title: String? = null
        var participant: Participant? = null
        var publishedFrom: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                // The participant adapter consumes the whole nested object, leaving the reader on
                // the next key.
                1 -> participant = participantAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("participant", "participant", reader)
                2 -> publishedFrom = zonedDateTimeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("published_from", "published_from", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For {"title": "x", "participant": {...}} the build fails on published_from, the only
        // absent field.
        return ListUpdate.ParticipantFinished(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            participant = participant ?: throw Util.missingProperty("participant", "participant", reader),
            published_from = publishedFrom
                ?: throw Util.missingProperty("published_from", "published_from", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ListUpdate.ParticipantFinished?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("participant")
        // The participant is written as a nested object by its own adapter, between title and
        // published_from.
        participantAdapter.toJson(writer, value.participant)
        writer.name("published_from")
        zonedDateTimeAdapter.toJson(writer, value.published_from)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ListUpdate.ParticipantFinished)"
    }
}
