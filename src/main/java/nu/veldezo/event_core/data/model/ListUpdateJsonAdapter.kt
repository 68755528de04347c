/*
 * Turns JSON objects into ListUpdate subclasses and back through one polymorphic Moshi adapter
 * built at construction. On reading, the value of the "type" field picks the subclass adapter. On
 * writing, the value's class picks the label, which is written ahead of that adapter's fields.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class ListUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate>() {
    private val polymorphicAdapter: JsonAdapter<ListUpdate>

    init {
        // Updates with an unknown "type" label are read as ListUpdate.Empty.
        val factory = PolymorphicJsonAdapterFactory.of(ListUpdate::class.java, "type")
            .withSubtype(
                ListUpdate.Featured::class.java, "featured",
            ).withSubtype(
                ListUpdate.General::class.java, "general",
            ).withSubtype(
                ListUpdate.ParticipantStarted::class.java, "participant_started",
            ).withSubtype(
                ListUpdate.ParticipantFinished::class.java, "participant_finished",
            ).withSubtype(
                ListUpdate.Sponsors::class.java, "sponsors",
            ).withSubtype(
                ListUpdate.Partners::class.java, "partners",
            ).withSubtype(
                ListUpdate.Selfie::class.java, "selfie",
            ).withDefaultValue(
                ListUpdate.Empty,
            )

        // Passing no annotations asks the factory for plain ListUpdate; the result is cast because
        // create returns a wildcard adapter.
        polymorphicAdapter =
            factory.create(ListUpdate::class.java, emptySet(), moshi) as JsonAdapter<ListUpdate>
    }

    override fun fromJson(reader: JsonReader): ListUpdate? {
        return polymorphicAdapter.fromJson(reader)
    }

    /**
     * Empty has no registered label, so only the seven labelled subclasses can be written.
     */
    override fun toJson(writer: JsonWriter, value: ListUpdate?) {
        polymorphicAdapter.toJson(writer, value)
    }
}
