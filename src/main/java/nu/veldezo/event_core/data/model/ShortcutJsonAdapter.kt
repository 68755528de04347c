/*
 * Reads and writes a Shortcut whose id, name and subtitle are required, while description, btn_url
 * and btn_text are optional strings that default to null. fromJson routes each key by its options
 * index and clears a bit in mask0 for each optional key it sees. After the object closes, it calls
 * the constructor directly if every optional key was present, and otherwise uses the reflective
 * default-argument constructor kept in constructorRef. toJson writes all six keys under their JSON
 * names.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShortcutJsonAdapter(moshi: Moshi) : JsonAdapter<Shortcut>() {
    /**
     * btn_url and btn_text are the JSON names of btnUrl and btnText, and their indexes 4 and 5
     * select those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "subtitle", "description", "btn_url", "btn_text")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * The non-null String adapter serves name and subtitle; the nullable one below serves the
     * three optional keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    @Volatile
    private var constructorRef: Constructor<Shortcut>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Shortcut)"

    override fun fromJson(reader: JsonReader): Shortcut {
        var id: Long? = null
        var name: String? = null
        var subtitle: String? = null
        var description: String? = null
        var btnUrl: String? = null
        var btnText: String? = null
        // Bits 3, 4 and 5 (0x8, 0x10, 0x20) stand for description, btnUrl and btnText, their
        // positions in Shortcut's constructor. The set bits of id, name and subtitle are ignored
        // because those have no defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> subtitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtitle", "subtitle", reader)
                3 -> {
                    // An explicit null is kept and still clears the bit, so it counts as present;
                    // since the default is also null, the result matches an absent key.
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    btnUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    btnText = nullableStringAdapter.fromJson(reader)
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
        // -57 equals -1 - 8 - 16 - 32. Example: a body with id, name, subtitle and description
        // only leaves mask0 at -9, so btnUrl and btnText take their null defaults via reflection.
        if (mask0 == -57) {
            // All parameters with default values are present.
            return Shortcut(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                subtitle = subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                description = description,
                btnUrl = btnUrl,
                btnText = btnText
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Shortcut> = this.constructorRef ?: (Shortcut::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<Shortcut>).also { this.constructorRef = it }
            // Required keys are checked before the call, so a missing id, name or subtitle throws
            // missingProperty on this path too.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
                description,
                btnUrl,
                btnText,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Shortcut?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        // Optional values are written even when null, and the writer's serializeNulls setting
        // decides whether those keys are kept.
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("btn_url")
        nullableStringAdapter.toJson(writer, value_.btnUrl)
        writer.name("btn_text")
        nullableStringAdapter.toJson(writer, value_.btnText)
        writer.endObject()
    }
}
