/*
 * Reads and writes ExploreHeaderComponent.Image as a JSON object with snake_case keys, in the
 * style of a Moshi generated adapter. Every constructor parameter has a default, so fromJson
 * clears one bit of mask0 per key it reads. When all ten keys were read it calls the primary
 * constructor. Otherwise it calls the synthetic defaults constructor, cached in constructorRef,
 * which fills in the missing ones. toJson writes all ten keys back.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExploreHeaderComponent_ImageJsonAdapter(moshi: Moshi) : JsonAdapter<ExploreHeaderComponent.Image>() {
    /**
     * The index selectName returns for a key is its position here, and that position is also the
     * bit it clears in mask0, so the order must not change on one side only.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "button_text", "title_color", "icon", "icon_color", "button_color", "button", "url", "image_url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableHeaderButtonColorAdapter: JsonAdapter<HeaderButtonColor?> = moshi.adapter(HeaderButtonColor::class.java, emptySet(), "titleColor")

    private val nullableIconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(), "iconRes")

    private val nullableButtonActionAdapter: JsonAdapter<ButtonAction?> = moshi.adapter(ButtonAction::class.java, emptySet(), "button")

    /**
     * Non-null String adapter for image_url only; the other text keys use nullableStringAdapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * Filled by the first fromJson call that meets a missing key, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<ExploreHeaderComponent.Image>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ExploreHeaderComponent.Image)"

    override fun fromJson(reader: JsonReader): ExploreHeaderComponent.Image {
        var title: String? = null
        var subtitle: String? = null
        var buttonText: String? = null
        var titleColor: HeaderButtonColor? = null
        var iconRes: Icon? = null
        var iconColor: HeaderButtonColor? = null
        var buttonColor: HeaderButtonColor? = null
        var button: ButtonAction? = null
        var url: String? = null
        var imageUrl: String? = null
        // Bit n stands for the n-th constructor parameter, title being bit 0 and image_url bit 9;
        // a key read clears its bit, even when its value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    buttonText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    titleColor = nullableHeaderButtonColorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    iconRes = nullableIconAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    iconColor = nullableHeaderButtonColorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    buttonColor = nullableHeaderButtonColorAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    button = nullableButtonActionAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // image_url may be left out, which gives the default "", but an explicit null
                    // throws.
                    imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "image_url", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with bits 0 to 9 (1023) cleared, so every key was read and imageUrl is
        // non-null. For example, JSON with only title and image_url leaves mask0 at -514 (-1 - 1 -
        // 512). That takes the branch below, where the eight unread values default to null.
        if (mask0 == -1024) {
            // All parameters with default values are present.
            return ExploreHeaderComponent.Image(
                title = title,
                subtitle = subtitle,
                buttonText = buttonText,
                titleColor = titleColor,
                iconRes = iconRes,
                iconColor = iconColor,
                buttonColor = buttonColor,
                button = button,
                url = url,
                imageUrl = imageUrl as String
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ExploreHeaderComponent.Image> = this.constructorRef ?: (ExploreHeaderComponent.Image::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                HeaderButtonColor::class.java,
                Icon::class.java,
                HeaderButtonColor::class.java,
                HeaderButtonColor::class.java,
                ButtonAction::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<ExploreHeaderComponent.Image>).also { this.constructorRef = it }
            // Here imageUrl may still be null, but only when its bit is set, and then the
            // constructor puts in "" in its place.
            return localConstructor.newInstance(
                title,
                subtitle,
                buttonText,
                titleColor,
                iconRes,
                iconColor,
                buttonColor,
                button,
                url,
                imageUrl,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every key in parameter order; a null property is written as a JSON null, which the
     * writer may drop if it doesn't serialize nulls.
     */
    override fun toJson(writer: JsonWriter, value_: ExploreHeaderComponent.Image?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("button_text")
        nullableStringAdapter.toJson(writer, value_.buttonText)
        writer.name("title_color")
        nullableHeaderButtonColorAdapter.toJson(writer, value_.titleColor)
        writer.name("icon")
        nullableIconAdapter.toJson(writer, value_.iconRes)
        writer.name("icon_color")
        nullableHeaderButtonColorAdapter.toJson(writer, value_.iconColor)
        writer.name("button_color")
        nullableHeaderButtonColorAdapter.toJson(writer, value_.buttonColor)
        writer.name("button")
        nullableButtonActionAdapter.toJson(writer, value_.button)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("image_url")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
