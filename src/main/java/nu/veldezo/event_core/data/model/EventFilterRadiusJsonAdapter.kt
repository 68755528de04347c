/*
 * Reads and writes EventFilterRadius as a JSON object with latitude, longitude and radius keys.
 * fromJson collects each key into a nullable local while scanning names. It builds the object only
 * after the closing brace, once all three keys have been seen. toJson writes the three keys in
 * fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventFilterRadiusJsonAdapter(moshi: Moshi) : JsonAdapter<EventFilterRadius>() {
    /**
     * selectName matches against this list and returns the position, so its order fixes the 0, 1
     * and 2 branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude", "radius")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "radius")

    override fun toString(): String = "GeneratedJsonAdapter(EventFilterRadius)"

    override fun fromJson(reader: JsonReader): EventFilterRadius {
        var latitude: Double? = null
        var longitude: Double? = null
        var radius: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here, while an absent key is only caught after the
                // loop.
                0 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                1 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                2 -> radius = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radius", "radius", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field still unset throws missingProperty, so {"latitude":1.0,"longitude":2.0}
        // without radius fails instead of taking 0.
        return EventFilterRadius(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            radius = radius ?: throw Util.missingProperty("radius", "radius", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EventFilterRadius?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("radius")
        intAdapter.toJson(writer, value_.radius)
        writer.endObject()
    }
}
