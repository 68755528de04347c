/*
 * Moshi adapter for Images. It reads the three optional size URLs and tracks which ones appeared
 * in a bit mask, then builds the object through the normal or the defaults constructor. When
 * writing, it always emits all three names.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ImagesJsonAdapter(moshi: Moshi) : JsonAdapter<Images>() {
    /**
     * The order of names gives the indexes 0 to 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("small", "medium", "large")

    /**
     * A single nullable-string adapter serves all three fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "small")

    @Volatile
    private var constructorRef: Constructor<Images>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Images)"

    override fun fromJson(reader: JsonReader): Images {
        var small: String? = null
        var medium: String? = null
        var large: String? = null
        // Starts with every bit set; each size that is read clears its own bit, so any bit still
        // set marks a parameter that should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name repeats, the later value wins, and its bit is already cleared.
            when (reader.selectName(options)) {
                0 -> {
                    small = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    medium = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    large = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all three bits cleared, -1 and ~7 give -8. If only "small" came, the mask is -2, so
        // medium and large default to null. A size given as an explicit JSON null still counts as
        // present.
        if (mask0 == -8) {
            // All parameters with default values are present.
            return Images(
                small = small,
                medium = medium,
                large = large
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Images> = this.constructorRef ?: (Images::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<Images>).also { this.constructorRef = it }
            return localConstructor.newInstance(
                small,
                medium,
                large,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Throws when the value itself is null. A null size is written with writer.nullValue, so
     * whether it appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Images?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("small")
        nullableStringAdapter.toJson(writer, value_.small)
        writer.name("medium")
        nullableStringAdapter.toJson(writer, value_.medium)
        writer.name("large")
        nullableStringAdapter.toJson(writer, value_.large)
        writer.endObject()
    }
}
