/*
 * Decodes an ExploreHeaderComponent by reading its "type" label and handing the object to the
 * adapter for Image ("image") or Map ("map"). It encodes by writing the value's subtype label
 * together with that subtype's own fields.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Picks the ExploreHeaderComponent subtype from the "type" label; as for Notification, an unknown
 * or missing label makes decoding throw.
 */
@Suppress("unused")
class ExploreHeaderComponentJsonAdapter(moshi: Moshi) : JsonAdapter<ExploreHeaderComponent>() {
    /**
     * create hands back an untyped adapter, hence the cast; the subtype adapters come from the
     * Moshi passed in.
     */
    @Suppress("UNCHECKED_CAST")
    private val delegate: JsonAdapter<ExploreHeaderComponent> =
        PolymorphicJsonAdapterFactory.of(ExploreHeaderComponent::class.java, "type")
            .withSubtype(ExploreHeaderComponent.Image::class.java, "image")
            .withSubtype(ExploreHeaderComponent.Map::class.java, "map")
            .create(ExploreHeaderComponent::class.java, emptySet(), moshi) as JsonAdapter<ExploreHeaderComponent>

    override fun fromJson(reader: JsonReader): ExploreHeaderComponent? = delegate.fromJson(reader)

    override fun toJson(writer: JsonWriter, value: ExploreHeaderComponent?) = delegate.toJson(writer, value)
}
