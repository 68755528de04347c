/*
 * Converts Positions to and from a JSON object with the optional integer keys overall and gender.
 * fromJson tracks in mask0 which of the two keys appeared. When either key is missing, it builds
 * the object through a reflected default-arguments constructor cached in constructorRef. toJson
 * writes both keys in order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PositionsJsonAdapter(moshi: Moshi) : JsonAdapter<Positions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("overall", "gender")

    /**
     * This is a boxed Int adapter, so a JSON null is accepted for either key and counts as
     * present.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "overall")

    @Volatile
    private var constructorRef: Constructor<Positions>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Positions)"

    override fun fromJson(reader: JsonReader): Positions {
        var overall: Int? = null
        var gender: Int? = null
        // Bit 0 tracks overall and bit 1 tracks gender; a bit that is still set means use the
        // default null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    overall = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    gender = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 means both keys were read. Example: an object with only overall set to 3 clears only
        // bit 0, leaving -2, so gender takes its default null.
        if (mask0 == -4) {
            // All parameters with default values are present.
            return Positions(
                overall = overall,
                gender = gender
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Positions> = this.constructorRef ?: (Positions::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<Positions>).also { this.constructorRef = it }
            return localConstructor.newInstance(
                overall,
                gender,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Throws on a null Positions. Null fields are handed to the nullable adapter, so whether they
     * appear in the output follows the writer's null handling.
     */
    override fun toJson(writer: JsonWriter, value_: Positions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("overall")
        nullableIntAdapter.toJson(writer, value_.overall)
        writer.name("gender")
        nullableIntAdapter.toJson(writer, value_.gender)
        writer.endObject()
    }
}
