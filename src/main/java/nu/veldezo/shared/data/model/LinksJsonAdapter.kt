/*
 * Moshi adapter for Links. It reads "next" and "previous", records which were present in a bit
 * mask, and picks the plain or the defaults constructor. It writes both names back out, keeping
 * their null values.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinksJsonAdapter(moshi: Moshi) : JsonAdapter<Links>() {
    /**
     * Indexes 0 and 1 returned by selectName map to next and previous.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("next", "previous")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "next")

    /**
     * The defaults constructor, found through reflection when a link is missing and cached for
     * later parses.
     */
    @Volatile
    private var constructorRef: Constructor<Links>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Links)"

    override fun fromJson(reader: JsonReader): Links {
        var next: String? = null
        var previous: String? = null
        // All bits start set; reading next clears 0x1 and reading previous clears 0x2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names are skipped along with their values, so extra fields in the pagination
            // body are ignored.
            when (reader.selectName(options)) {
                0 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    previous = nullableStringAdapter.fromJson(reader)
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
        // Both present gives -1 and ~3 = -4. If only "next" came, the mask is -2, bit 0x2 stays
        // set, and previous takes its default of null.
        if (mask0 == -4) {
            // All parameters with default values are present.
            return Links(
                next = next,
                previous = previous
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Links> = this.constructorRef ?: (Links::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<Links>).also { this.constructorRef = it }
            // The mask tells the synthetic constructor which arguments to replace with defaults;
            // the trailing null fills its marker parameter.
            return localConstructor.newInstance(
                next,
                previous,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Refuses a null Links. The null links on the first or last page go through the string adapter
     * as JSON nulls.
     */
    override fun toJson(writer: JsonWriter, value_: Links?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.name("previous")
        nullableStringAdapter.toJson(writer, value_.previous)
        writer.endObject()
    }
}
