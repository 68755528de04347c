/*
 * Reads and writes any Notification by handing the work to a Moshi polymorphic adapter keyed on
 * the JSON "category" field. The label picks the subtype, and that subtype's own adapter reads the
 * rest of the object. When writing, the polymorphic adapter writes the matching label.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

@Suppress("unused")
class NotificationJsonAdapter(moshi: Moshi) : JsonAdapter<Notification>() {
    /**
     * The cast turns the factory's result, which is typed as a wildcard and may be null, into the
     * declared adapter type. Here it is not null because the requested type is Notification
     * itself.
     */
    @Suppress("UNCHECKED_CAST")
    private val delegate: JsonAdapter<Notification> = with(moshi) {
        // Labels must match the server's category strings exactly, and with no fallback configured
        // an unknown label fails decoding.
        PolymorphicJsonAdapterFactory.of(Notification::class.java, "category")
            .withSubtype(Notification.General::class.java, "general")
            .withSubtype(Notification.ParticipantStarted::class.java, "participant_started")
            .withSubtype(Notification.ParticipantPassed::class.java, "participant_passed")
            .withSubtype(Notification.ParticipantFinished::class.java, "participant_finished")
            .withSubtype(Notification.OfficialResults::class.java, "official_results")
            .withSubtype(Notification.Article::class.java, "article")
            .create(Notification::class.java, emptySet(), moshi) as JsonAdapter<Notification>
    }

    /**
     * Decoding and encoding go to the polymorphic delegate unchanged.
     */
    override fun fromJson(reader: JsonReader): Notification? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: Notification?) = delegate.toJson(writer, value)
}
