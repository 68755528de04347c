/*
 * Converts TimelineHeaderComponent.Button to and from JSON with keys text, text_color, icon,
 * icon_color, background_color and url, mapping the snake_case names to the camelCase properties.
 * Only text is required; the other five may be null or absent. fromJson reads keys in any order
 * and notes in mask0 which optional keys appeared. It then uses either the plain constructor or
 * the cached default-argument constructor. toJson writes all six keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimelineHeaderComponent_ButtonJsonAdapter(moshi: Moshi) : JsonAdapter<TimelineHeaderComponent.Button>() {
    /**
     * selectName returns a name's index here, so this order decides which when branch handles
     * which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "text_color", "icon", "icon_color", "background_color", "url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    /**
     * One adapter shared by text_color, icon_color and background_color, since all three are
     * HeaderButtonColor.
     */
    private val nullableHeaderButtonColorAdapter: JsonAdapter<HeaderButtonColor?> = moshi.adapter(HeaderButtonColor::class.java, emptySet(), "textColor")

    private val nullableIconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(), "icon")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * Looked up on the first decode that lacks an optional key and reused after that; a race
     * between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TimelineHeaderComponent.Button>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TimelineHeaderComponent.Button)"

    override fun fromJson(reader: JsonReader): TimelineHeaderComponent.Button {
        var text: String? = null
        var textColor: HeaderButtonColor? = null
        var icon: Icon? = null
        var iconColor: HeaderButtonColor? = null
        var backgroundColor: HeaderButtonColor? = null
        var url: String? = null
        // Bits 0x2 to 0x20 track the five optional keys in declaration order. Bit 0x1 for text is
        // never cleared, because text is required.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for text throws here. Null for any optional key is accepted and
                // still clears that key's bit.
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> {
                    textColor = nullableHeaderButtonColorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    icon = nullableIconAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    iconColor = nullableHeaderButtonColorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    backgroundColor = nullableHeaderButtonColorAdapter.fromJson(reader)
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
        // -63 is -1 with bits 0x2 through 0x20 cleared. Example: {"text":"Go","url":"u"} ends with
        // mask0 = -1 & ~0x20 = -33, so the else branch runs and the icon and three colours take
        // their defaults.
        if (mask0 == -63) {
            // All parameters with default values are present.
            return TimelineHeaderComponent.Button(
                text = text ?: throw Util.missingProperty("text", "text", reader),
                textColor = textColor,
                icon = icon,
                iconColor = iconColor,
                backgroundColor = backgroundColor,
                url = url
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TimelineHeaderComponent.Button> = this.constructorRef ?: (TimelineHeaderComponent.Button::class.java.getDeclaredConstructor(
                String::class.java,
                HeaderButtonColor::class.java,
                Icon::class.java,
                HeaderButtonColor::class.java,
                HeaderButtonColor::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<TimelineHeaderComponent.Button>).also { this.constructorRef = it }
            // Parameters whose bit is still set get their default inside the constructor, so the
            // nulls passed for them are not used. text is still checked, because this path also
            // runs when text never appeared.
            return localConstructor.newInstance(
                text ?: throw Util.missingProperty("text", "text", reader),
                textColor,
                icon,
                iconColor,
                backgroundColor,
                url,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Keys are written under their JSON names, matching options, so the output decodes back
     * through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: TimelineHeaderComponent.Button?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("text_color")
        nullableHeaderButtonColorAdapter.toJson(writer, value_.textColor)
        writer.name("icon")
        nullableIconAdapter.toJson(writer, value_.icon)
        writer.name("icon_color")
        nullableHeaderButtonColorAdapter.toJson(writer, value_.iconColor)
        writer.name("background_color")
        nullableHeaderButtonColorAdapter.toJson(writer, value_.backgroundColor)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
