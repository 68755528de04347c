/*
 * Converts a TimingLoop to and from a JSON object using the snake_case keys path_index and
 * gps_enabled. fromJson reads keys in any order, keeps the last value of a repeated key, skips
 * unknown keys, and throws on a null for any non-null field. A bit mask records which of the three
 * defaulted fields (path_index, hidden, gps_enabled) appeared. With all three present it calls the
 * constructor directly; otherwise it calls a default-argument constructor found by reflection once
 * and then cached. toJson writes all nine keys in declaration order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TimingLoopJsonAdapter(moshi: Moshi) : JsonAdapter<TimingLoop>() {
    /**
     * Position in this list is the branch number selectName returns, so a key and its when branch
     * must move together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "distance", "type", "latitude", "longitude", "path_index", "hidden", "gps_enabled")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * One double adapter serves distance, latitude and longitude, and booleanAdapter serves both
     * hidden and gps_enabled. The name passed to moshi.adapter only labels the adapter in
     * messages.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "distance")

    private val timingLoopTypeAdapter: JsonAdapter<TimingLoopType> = moshi.adapter(TimingLoopType::class.java, emptySet(), "type")

    /**
     * The boxed Integer type lets this adapter carry null for path_index, which a primitive int
     * adapter could not.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "pathIndex")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hidden")

    /**
     * Volatile so a constructor found on one thread is seen by others; concurrent first calls only
     * repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<TimingLoop>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TimingLoop)"

    override fun fromJson(reader: JsonReader): TimingLoop {
        var id: Long? = null
        var name: String? = null
        var distance: Double? = null
        var type: TimingLoopType? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var pathIndex: Int? = null
        // hidden and gpsEnabled start as false rather than null, so the primitive boolean
        // parameters get a value when their key is absent. The default-argument constructor then
        // substitutes the declared default, because that mask bit stays set.
        var hidden: Boolean? = false
        var gpsEnabled: Boolean? = false
        // All bits start set. Parameter n maps to bit n, and a set bit means the constructor uses
        // the default. Reading path_index, hidden or gps_enabled clears bit 6 (0x40), 7 (0x80) or
        // 8 (0x100).
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> distance = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("distance", "distance", reader)
                3 -> type = timingLoopTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                4 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                5 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                6 -> {
                    // An explicit null still clears the bit. Null is also the default, so the
                    // result is the same either way.
                    pathIndex = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    hidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hidden", "hidden", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    gpsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gpsEnabled", "gps_enabled", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -449 is -1 - 64 - 128 - 256, so all three bits are cleared. A payload lacking only
        // hidden leaves -1 - 64 - 256 = -321, which takes the else branch and defaults hidden.
        if (mask0 == -449) {
            // All parameters with default values are present.
            return TimingLoop(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                pathIndex = pathIndex,
                hidden = hidden as Boolean,
                gpsEnabled = gpsEnabled as Boolean
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TimingLoop> = this.constructorRef ?: (TimingLoop::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                Double::class.javaPrimitiveType,
                TimingLoopType::class.java,
                Double::class.javaPrimitiveType,
                Double::class.javaPrimitiveType,
                Int::class.javaObjectType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<TimingLoop>).also { this.constructorRef = it }
            // Required fields are checked for presence here too. mask0 and the null marker fill
            // the two trailing parameters that the default-argument constructor adds.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                distance ?: throw Util.missingProperty("distance", "distance", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                pathIndex,
                hidden,
                gpsEnabled,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Writes every key, including hidden and gps_enabled when they are false. path_index goes
     * through the nullable adapter, so a null is written or dropped according to the writer's null
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: TimingLoop?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("distance")
        doubleAdapter.toJson(writer, value_.distance)
        writer.name("type")
        timingLoopTypeAdapter.toJson(writer, value_.type)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("path_index")
        nullableIntAdapter.toJson(writer, value_.pathIndex)
        writer.name("hidden")
        booleanAdapter.toJson(writer, value_.hidden)
        writer.name("gps_enabled")
        booleanAdapter.toJson(writer, value_.gpsEnabled)
        writer.endObject()
    }
}
