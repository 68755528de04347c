/*
 * Converts SponsorCategory to and from a JSON object with the keys id, title, items and
 * description. fromJson reads the keys in any order, records in mask0 which ones appeared, and
 * then calls either the plain constructor or the default-argument constructor so that absent keys
 * take the class defaults. toJson always writes all four keys in a fixed order. Every field has a
 * default, so an empty object decodes to a category with id 0, no title, no items and no
 * description.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SponsorCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<SponsorCategory>() {
    /**
     * selectName returns a name's index in this list, so the when branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "items", "description")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfSponsorAdapter: JsonAdapter<List<Sponsor>> = moshi.adapter(Types.newParameterizedType(List::class.java, Sponsor::class.java), emptySet(), "items")

    /**
     * Looked up on the first decode that lacks a key and reused after that; a race between threads
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SponsorCategory>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SponsorCategory)"

    override fun fromJson(reader: JsonReader): SponsorCategory {
        var id: Long? = 0L
        var title: String? = null
        var items: List<Sponsor>? = null
        var description: String? = null
        // All bits start set, and each key that appears clears its own bit: id 0x1, title 0x2,
        // items 0x4, description 0x8. A bit still set means that parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id or items throws here, while title and description accept
                    // null and still count as present.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    items = listOfSponsorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, so every key appeared, and items is non-null
        // because its bit is cleared only after a non-null read. Example: {"title":"Gold"} leaves
        // mask0 at -1 & ~0x2 = -3, so the else branch runs.
        if (mask0 == -16) {
            // All parameters with default values are present.
            return SponsorCategory(
                id = id as Long,
                title = title,
                items = items as List<Sponsor>,
                description = description
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SponsorCategory> = this.constructorRef ?: (SponsorCategory::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<SponsorCategory>).also { this.constructorRef = it }
            // Parameters whose bit is still set are replaced by their defaults, so the 0L and
            // nulls passed for absent keys are not used.
            return localConstructor.newInstance(
                id,
                title,
                items,
                description,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SponsorCategory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("items")
        listOfSponsorAdapter.toJson(writer, value_.items)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
