/*
 * Converts ListShortcut to and from JSON. id, type and title are required, while subtitle, icon
 * and url have defaults and may be absent or null. fromJson clears one mask bit for each
 * default-valued key it reads. If all three were read, the normal constructor is used. Otherwise
 * the Kotlin default-arguments constructor receives the mask and fills in the absent ones.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ListShortcutJsonAdapter(moshi: Moshi) : JsonAdapter<ListShortcut>() {
    /**
     * The index here is the constructor position used for the mask bits: subtitle 3, icon 4, url
     * 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "title", "subtitle", "icon", "url")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Unlike stringAdapter, this accepts a JSON null, so subtitle and url may be sent as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subtitle")

    private val nullableIconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(), "icon")

    /**
     * Cached after the first fromJson call that needs it, so the reflective lookup happens once
     * per adapter.
     */
    @Volatile
    private var constructorRef: Constructor<ListShortcut>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ListShortcut)"

    override fun fromJson(reader: JsonReader): ListShortcut {
        var id: Long? = null
        var type: String? = null
        var title: String? = null
        var subtitle: String? = null
        var icon: Icon? = null
        var url: String? = null
        // Starts with every bit set, meaning every default-valued parameter is treated as absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3 even when the value read is null, so an explicit null subtitle
                    // overrides the default.
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    icon = nullableIconAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -57 is -1 with bits 3, 4 and 5 (8 + 16 + 32 = 56) cleared, so all three optional keys
        // were present.
        if (mask0 == -57) {
            // All parameters with default values are present.
            return ListShortcut(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle,
                icon = icon,
                url = url
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ListShortcut> = this.constructorRef ?: (ListShortcut::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Icon::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<ListShortcut>).also { this.constructorRef = it }
            // Example: JSON with only id, type and title leaves the mask at -1, so the constructor
            // uses the defaults for subtitle, icon and url and ignores the nulls passed here.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                subtitle,
                icon,
                url,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ListShortcut?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        // Nullable values are passed to the writer as null; whether the key then appears depends
        // on the writer's serializeNulls setting.
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("icon")
        nullableIconAdapter.toJson(writer, value_.icon)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
