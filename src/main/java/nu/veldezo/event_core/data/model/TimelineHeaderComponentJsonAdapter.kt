/*
 * Decodes and encodes any header component through one polymorphic delegate built from the given
 * Moshi. The delegate handles the "type" field, and both overrides only forward to it.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Picks the TimelineHeaderComponent subtype from the "type" label; as for Notification, an unknown
 * or missing label makes decoding throw.
 */
@Suppress("unused")
class TimelineHeaderComponentJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineHeaderComponent>() {
    /**
     * Built once per instance. Example: "type":"button" sends the object to the Button adapter
     * that moshi supplies.
     */
    @Suppress("UNCHECKED_CAST")
    private val delegate: JsonAdapter<TimelineHeaderComponent> =
        PolymorphicJsonAdapterFactory.of(TimelineHeaderComponent::class.java, "type")
            .withSubtype(TimelineHeaderComponent.Counter::class.java, "counter")
            .withSubtype(TimelineHeaderComponent.Button::class.java, "button")
            .withSubtype(TimelineHeaderComponent.Statistics::class.java, "statistics")
            .create(TimelineHeaderComponent::class.java, emptySet(), moshi) as JsonAdapter<TimelineHeaderComponent>

    /**
     * The delegate looks ahead for "type" and then hands the whole object to the subtype's
     * adapter. That adapter skips "type" as an unknown name.
     */
    override fun fromJson(reader: JsonReader): TimelineHeaderComponent? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: TimelineHeaderComponent?) = delegate.toJson(writer, value)
}
