/*
 * Converts a TimetableItem to and from a JSON object whose time key is start_time. fromJson reads
 * keys in any order, keeps the last value of a repeated key, skips unknown keys, and throws on a
 * null or missing id, name or start_time. A bit mask records whether the defaulted description and
 * icon appeared. With both present it calls the constructor directly; otherwise it calls a
 * default-argument constructor found by reflection once and then cached. toJson writes all five
 * keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class TimetableItemJsonAdapter(moshi: Moshi) : JsonAdapter<TimetableItem>() {
    /**
     * The index of each name is the branch number selectName returns below, so this list and the
     * when branches must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description", "start_time", "icon")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(), "startTime")

    private val nullableIconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(), "icon")

    /**
     * Volatile so a constructor found on one thread is seen by others; two racing first calls only
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TimetableItem>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TimetableItem)"

    override fun fromJson(reader: JsonReader): TimetableItem {
        var id: Long? = null
        var name: String? = null
        var description: String? = null
        var startTime: ZonedDateTime? = null
        var icon: Icon? = null
        // All bits start set. Bit n stands for constructor parameter n, and a set bit tells the
        // default-argument constructor to use that parameter's default. Reading description clears
        // bit 2 (0x4) and reading icon clears bit 4 (0x10).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null counts as present and clears the bit, which gives the
                    // same null the default would.
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> startTime = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime", "start_time", reader)
                4 -> {
                    icon = nullableIconAdapter.fromJson(reader)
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
        // -21 is -1 - 4 - 16, so both bits are cleared. A payload without icon leaves -1 - 4 = -5
        // and takes the else branch.
        if (mask0 == -21) {
            // All parameters with default values are present.
            return TimetableItem(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                description = description,
                startTime = startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
                icon = icon
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TimetableItem> = this.constructorRef ?: (TimetableItem::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                ZonedDateTime::class.java,
                Icon::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<TimetableItem>).also { this.constructorRef = it }
            // mask0 tells the constructor which of description and icon to default, and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                description,
                startTime ?: throw Util.missingProperty("startTime", "start_time", reader),
                icon,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null description or icon is passed to its nullable adapter, so the writer's null setting
     * decides whether it is written as null or dropped with its key.
     */
    override fun toJson(writer: JsonWriter, value_: TimetableItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("start_time")
        zonedDateTimeAdapter.toJson(writer, value_.startTime)
        writer.name("icon")
        nullableIconAdapter.toJson(writer, value_.icon)
        writer.endObject()
    }
}
