/*
 * Converts a POI between a JSON object and Poi. fromJson reads keys in any order and skips unknown
 * ones, and a later duplicate key overwrites the earlier value. id, name, latitude and longitude
 * are required and must not be JSON null, while icon and address may be null. Only address has a
 * default, so only its presence is tracked in mask0, which picks between the direct constructor
 * and a reflected default-arguments constructor cached in constructorRef. toJson writes all six
 * keys in declaration order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PoiJsonAdapter(moshi: Moshi) : JsonAdapter<Poi>() {
    /**
     * The order must match the when branches in fromJson, which select by index 0 to 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "icon", "name", "latitude", "longitude", "address")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val nullableIconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(), "icon")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Shared by latitude and longitude, which are both primitive doubles.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "latitude")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")

    @Volatile
    private var constructorRef: Constructor<Poi>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Poi)"

    override fun fromJson(reader: JsonReader): Poi {
        // Boxed nulls mark keys not yet seen, so after the loop a missing required key can be told
        // apart from a zero or empty value.
        var id: Long? = null
        var icon: Icon? = null
        var name: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var address: String? = null
        // Only bit 5, for address, is ever cleared; the other parameters have no default and are
        // not tracked.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                // icon has no default, so an absent key and a JSON null both leave it null.
                1 -> icon = nullableIconAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                4 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                5 -> {
                    address = nullableStringAdapter.fromJson(reader)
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
        // -33 is -1 with bit 5 cleared, meaning address was present, even if its value was JSON
        // null.
        if (mask0 == -33) {
            // All parameters with default values are present.
            return Poi(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                icon = icon,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                address = address
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Poi> = this.constructorRef ?: (Poi::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                Icon::class.java,
                String::class.java,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<Poi>).also { this.constructorRef = it }
            // Both branches check the four required values in the same order, so when id and name
            // are both missing the error names id. Since address defaults to null, this path gives
            // the same Poi as passing null directly.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                icon,
                name ?: throw Util.missingProperty("name", "name", reader),
                latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                address,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null. Null icon or address values go through the
     * nullable adapters, and whether their keys appear depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: Poi?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("icon")
        nullableIconAdapter.toJson(writer, value_.icon)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }
}
