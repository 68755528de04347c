/*
 * Moshi factory that pairs a qualifier check with a wrapper: create strips Enveloped and asks
 * Moshi for the plain adapter of the type, and EnvelopeAdapter runs that adapter on the "data"
 * field when reading and nests its output under "data" when writing.
 */
package app.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type
import nu.veldezo.shared.data.network.Enveloped

/**
 * Serves types marked [Enveloped] (e.g. on a Retrofit method): the value stands under "data" in
 * an object, {"data": ...}; other keys are skipped. Everything else is left to later factories.
 */
class AppJsonAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        // Null unless Enveloped is among the qualifiers; passing only the remaining ones means the
        // lookup doesn't land on this factory again.
        val rest = Types.nextAnnotations(annotations, Enveloped::class.java) ?: return null
        return EnvelopeAdapter(moshi.adapter<Any>(type, rest))
    }

    private class EnvelopeAdapter(private val delegate: JsonAdapter<Any>) : JsonAdapter<Any>() {
        override fun fromJson(reader: JsonReader): Any? {
            var value: Any? = null
            reader.beginObject()
            while (reader.hasNext()) {
                // Index 0 is "data"; when the field is absent the result is null, and a repeated
                // "data" keeps the last value read.
                if (reader.selectName(DATA) == 0) {
                    value = delegate.fromJson(reader)
                } else {
                    reader.skipName()
                    reader.skipValue()
                }
            }
            reader.endObject()
            return value
        }

        override fun toJson(writer: JsonWriter, value: Any?) {
            writer.beginObject()
            writer.name("data")
            delegate.toJson(writer, value)
            writer.endObject()
        }

        companion object {
            val DATA: JsonReader.Options = JsonReader.Options.of("data")
        }
    }
}
