/*
 * Converts ListUpdate.ParticipantStarted to and from a JSON object with the required keys "title",
 * "participant" and "published_from". Keys are matched by their index in options, and unknown ones
 * are skipped. Each value must be present and non-null, or reading throws. The nested participant
 * object is read and written by Moshi's Participant adapter.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

class ListUpdate_ParticipantStartedJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate.ParticipantStarted>() {
    /**
     * The order here fixes the numbers 0 to 2 that the when in fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "participant", "published_from")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The whole participant object is handed to this adapter, so its rules for required and
     * optional fields apply inside this one.
     */
    private val participantAdapter: JsonAdapter<Participant> = moshi.adapter(Participant::class.java, emptySet(), "participant")

    /**
     * The time format comes from whatever ZonedDateTime adapter the Moshi passed in provides.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "published_from")

    override fun toString(): String = "GeneratedJsonAdapter(ListUpdate.ParticipantStarted)"

    override fun fromJson(reader: JsonReader): ListUpdate.ParticipantStarted {
        var title: String? = null
        var participant: Participant? = null
        var publishedFrom: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> participant = participantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participant", "participant", reader)
                // The Kotlin property itself is named published_from, so both names in the error
                // are the same string.
                2 -> publishedFrom = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("published_from", "published_from", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three values are required, so the constructor is called directly with no default
        // mask.
        return ListUpdate.ParticipantStarted(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            participant = participant ?: throw Util.missingProperty("participant", "participant", reader),
            published_from = publishedFrom ?: throw Util.missingProperty("published_from", "published_from", reader)
        )
    }

    /**
     * Writes the keys in the fixed order title, participant, published_from; a null value is
     * refused unless the adapter is wrapped in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ListUpdate.ParticipantStarted?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("participant")
        participantAdapter.toJson(writer, value_.participant)
        writer.name("published_from")
        zonedDateTimeAdapter.toJson(writer, value_.published_from)
        writer.endObject()
    }
}
