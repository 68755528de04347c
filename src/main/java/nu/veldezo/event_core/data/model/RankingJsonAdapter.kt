/*
 * Reads and writes a Ranking as a JSON object with the keys id, name, race_id, filterable and
 * is_default. fromJson walks the object once and sends each key, by its index in options, to the
 * adapter for its type. Along the way mask0 records which of the two defaulted booleans were seen.
 * When either boolean is absent, the Ranking is built through Kotlin's default-argument
 * constructor, which is looked up by reflection and kept in constructorRef for later calls. toJson
 * writes all five keys in a fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RankingJsonAdapter(moshi: Moshi) : JsonAdapter<Ranking>() {
    /**
     * The index of each name here is the selectName result matched by the when in fromJson, so any
     * reordering or insertion must be mirrored in those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "race_id", "filterable", "is_default")

    /**
     * The third argument names the property in Moshi's error messages; this one Long adapter also
     * reads race_id.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "filterable")

    @Volatile
    private var constructorRef: Constructor<Ranking>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Ranking)"

    override fun fromJson(reader: JsonReader): Ranking {
        var id: Long? = null
        var name: String? = null
        var raceId: Long? = null
        var filterable: Boolean? = false
        var isDefault: Boolean? = false
        // Every bit starts set, meaning "use the default". Reading filterable clears bit 3 (0x8)
        // and reading is_default clears bit 4 (0x10), the positions of those parameters in
        // Ranking's constructor.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a non-null property throws at once, while a missing
                // key is only caught after the object ends.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> raceId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("raceId", "race_id", reader)
                3 -> {
                    filterable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("filterable", "filterable", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault", "is_default", reader)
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
        // -25 is -1 - 8 - 16, so both booleans were read. Example: a body with filterable but no
        // is_default leaves mask0 at -9, which takes the reflective branch, where the still-set
        // bit 4 makes the constructor ignore the passed false and use Ranking's own default.
        if (mask0 == -25) {
            // All parameters with default values are present.
            return Ranking(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                raceId = raceId ?: throw Util.missingProperty("raceId", "race_id", reader),
                filterable = filterable as Boolean,
                isDefault = isDefault as Boolean
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Ranking> = this.constructorRef ?: (Ranking::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<Ranking>).also { this.constructorRef = it }
            // Required keys are still checked here, so a missing id, name or race_id throws
            // whatever the mask. The parameter types in the lookup above must match Ranking's
            // constructor followed by the Int mask and the marker, or getDeclaredConstructor
            // throws NoSuchMethodException.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                raceId ?: throw Util.missingProperty("raceId", "race_id", reader),
                filterable,
                isDefault,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Ranking?) {
        if (value_ == null) {
            // A null value is rejected rather than written as JSON null; the message points to
            // nullSafe() as the way to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("race_id")
        longAdapter.toJson(writer, value_.raceId)
        writer.name("filterable")
        booleanAdapter.toJson(writer, value_.filterable)
        writer.name("is_default")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.endObject()
    }
}
