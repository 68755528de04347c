/*
 * Reads and writes a SelfieOverlay with the keys id, name, url and is_dynamic. Unlike the adapters
 * that use a mask, this one always calls the constructor directly. Its only defaulted property,
 * isDynamic, starts at false, the same value as the default in SelfieOverlay, so an absent
 * is_dynamic needs no reflective constructor.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelfieOverlayJsonAdapter(moshi: Moshi) : JsonAdapter<SelfieOverlay>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "url", "is_dynamic")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Reads is_dynamic; the name argument is the Kotlin property that error messages mention.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isDynamic")

    override fun toString(): String = "GeneratedJsonAdapter(SelfieOverlay)"

    override fun fromJson(reader: JsonReader): SelfieOverlay {
        var id: Long? = null
        var name: String? = null
        var url: String? = null
        // This value must stay equal to SelfieOverlay's default for isDynamic; changing one
        // without the other makes a missing key decode differently from the class default.
        var isDynamic = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                // JSON null is rejected for all four keys, including is_dynamic, which may be
                // omitted but may not be null.
                3 -> isDynamic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDynamic", "is_dynamic", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id, name and url have no defaults, so a body without any one of them throws
        // missingProperty naming both the property and its JSON key.
        return SelfieOverlay(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
            isDynamic = isDynamic
        )
    }

    override fun toJson(writer: JsonWriter, value_: SelfieOverlay?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("is_dynamic")
        booleanAdapter.toJson(writer, value_.isDynamic)
        writer.endObject()
    }
}
