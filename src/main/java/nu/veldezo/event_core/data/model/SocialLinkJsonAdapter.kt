/*
 * Reads and writes a SocialLink whose url and name are required and whose icon and label are
 * optional. The icon object goes to the Icon adapter that Moshi supplies, and label goes to a
 * nullable String adapter. mask0 records which of the two optional keys appeared. After endObject
 * it chooses between the direct constructor and the reflective default-argument constructor cached
 * in constructorRef.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SocialLinkJsonAdapter(moshi: Moshi) : JsonAdapter<SocialLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "name", "icon", "label")

    /**
     * Shared by the required url and name keys; a JSON null for either one throws unexpectedNull.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    private val nullableIconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(), "icon")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

    @Volatile
    private var constructorRef: Constructor<SocialLink>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SocialLink)"

    override fun fromJson(reader: JsonReader): SocialLink {
        var url: String? = null
        var name: String? = null
        var icon: Icon? = null
        var label: String? = null
        // Only bit 2 (icon, 0x4) and bit 3 (label, 0x8) are ever cleared, matching their parameter
        // positions in SocialLink.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    // A null icon is accepted and counts as present; its value equals the default
                    // either way.
                    icon = nullableIconAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    label = nullableStringAdapter.fromJson(reader)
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
        // -13 is -1 - 4 - 8. Example: a link with url, name and icon but no label gives mask0 -5,
        // so label is filled from its null default in the reflective branch.
        if (mask0 == -13) {
            // All parameters with default values are present.
            return SocialLink(
                url = url ?: throw Util.missingProperty("url", "url", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                icon = icon,
                label = label
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SocialLink> = this.constructorRef ?: (SocialLink::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Icon::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<SocialLink>).also { this.constructorRef = it }
            // The lookup's parameter types must follow SocialLink's constructor (String, String,
            // Icon, String) plus the Int mask and the marker, or getDeclaredConstructor throws
            // NoSuchMethodException.
            return localConstructor.newInstance(
                url ?: throw Util.missingProperty("url", "url", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                icon,
                label,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: SocialLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("icon")
        // A null icon or label is passed to the writer, whose serializeNulls setting decides
        // whether the key is written.
        nullableIconAdapter.toJson(writer, value_.icon)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
