/*
 * Converts Sponsor to and from a JSON object whose keys are id, name, slug, image_url and website,
 * with image_url mapped to imageUrl. id and name are required and throw when missing or null,
 * while the other three may be null or absent. fromJson records in mask0 which optional keys
 * appeared and then picks either the plain constructor or the cached default-argument constructor.
 * toJson writes all five keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SponsorJsonAdapter(moshi: Moshi) : JsonAdapter<Sponsor>() {
    /**
     * selectName returns a name's index here, and that index picks the when branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "slug", "image_url", "website")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "slug")

    @Volatile
    private var constructorRef: Constructor<Sponsor>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Sponsor)"

    override fun fromJson(reader: JsonReader): Sponsor {
        var id: Long? = null
        var name: String? = null
        var slug: String? = null
        var imageUrl: String? = null
        var website: String? = null
        // Only slug (0x4), image_url (0x8) and website (0x10) clear bits. The 0x1 and 0x2 bits for
        // id and name stay set in every case.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id or name throws right away; an absent key is caught after the
                // object ends, by missingProperty.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    website = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -29 is -1 with 0x4, 0x8 and 0x10 cleared, so all three optional keys appeared. Example:
        // {"id":7,"name":"A","slug":"a"} ends with mask0 = -1 & ~0x4 = -5, so the else branch
        // fills image_url and website with their defaults.
        if (mask0 == -29) {
            // All parameters with default values are present.
            return Sponsor(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                slug = slug,
                imageUrl = imageUrl,
                website = website
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Sponsor> = this.constructorRef ?: (Sponsor::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<Sponsor>).also { this.constructorRef = it }
            // id and name are checked again on this path, because it runs whenever an optional key
            // is absent, whether or not the required ones appeared.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                slug,
                imageUrl,
                website,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * image_url is written under its JSON name, matching options, so the output decodes back
     * through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: Sponsor?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value_.slug)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("website")
        nullableStringAdapter.toJson(writer, value_.website)
        writer.endObject()
    }
}
