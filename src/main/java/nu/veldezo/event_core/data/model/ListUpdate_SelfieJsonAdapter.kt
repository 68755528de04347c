/*
 * Converts ListUpdate.Selfie to and from JSON. id, image_url and published_from are required;
 * editable has a default. fromJson clears mask bit 2 when "editable" is read. Without it, the
 * Kotlin default-arguments constructor is given the mask, so the class's own default for editable
 * applies. The reflected constructor is cached in constructorRef.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class ListUpdate_SelfieJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate.Selfie>() {
    /**
     * The index of each name is the parameter position, so "editable" at index 2 matches mask bit
     * 2 (0x4).
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "image_url", "editable", "published_from")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "image_url")

    /**
     * Looked up under the primitive boolean type, matching the primitive parameter in the
     * constructor signature below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "editable")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "published_from")

    @Volatile
    private var constructorRef: Constructor<ListUpdate.Selfie>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ListUpdate.Selfie)"

    override fun fromJson(reader: JsonReader): ListUpdate.Selfie {
        var id: Long? = null
        var imageUrl: String? = null
        // Holds a non-null Boolean so the reflective call can unbox it for the primitive parameter
        // when "editable" is absent.
        var editable: Boolean? = false
        var publishedFrom: ZonedDateTime? = null
        // -1 marks every default-valued parameter as absent until it is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image_url", "image_url", reader)
                2 -> {
                    // An explicit null throws, since editable is a non-null Boolean.
                    editable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("editable", "editable", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> publishedFrom = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("published_from", "published_from", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 is -1 with bit 2 cleared, which is the only way the mask changes, so editable was
        // read.
        if (mask0 == -5) {
            // All parameters with default values are present.
            return ListUpdate.Selfie(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                image_url = imageUrl ?: throw Util.missingProperty("image_url", "image_url", reader),
                editable = editable as Boolean,
                published_from = publishedFrom ?: throw Util.missingProperty("published_from", "published_from", reader)
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ListUpdate.Selfie> = this.constructorRef ?: (ListUpdate.Selfie::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                ZonedDateTime::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<ListUpdate.Selfie>).also { this.constructorRef = it }
            // Example: JSON without "editable" leaves the mask at -1, so bit 2 tells the
            // constructor to ignore the editable argument and use its own default.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                imageUrl ?: throw Util.missingProperty("image_url", "image_url", reader),
                editable,
                publishedFrom ?: throw Util.missingProperty("published_from", "published_from", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes all four keys, including editable, every time; a null value is refused unless the
     * adapter is wrapped in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ListUpdate.Selfie?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.image_url)
        writer.name("editable")
        booleanAdapter.toJson(writer, value_.editable)
        writer.name("published_from")
        zonedDateTimeAdapter.toJson(writer, value_.published_from)
        writer.endObject()
    }
}
