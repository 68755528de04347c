/*
 * Converts RaceStats, three optional counts, to and from JSON. fromJson accepts overall, male and
 * female each as a number, null or absent, and skips any other key. It records in mask0 which keys
 * appeared, then uses the plain constructor when all three did and the cached default-argument
 * constructor otherwise. toJson writes all three keys whether or not they are null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RaceStatsJsonAdapter(moshi: Moshi) : JsonAdapter<RaceStats>() {
    private val options: JsonReader.Options = JsonReader.Options.of("overall", "male", "female")

    /**
     * Uses the boxed Integer type so the adapter can be passed null for a count; one instance
     * serves all three keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "overall")

    @Volatile
    private var constructorRef: Constructor<RaceStats>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RaceStats)"

    override fun fromJson(reader: JsonReader): RaceStats {
        var overall: Int? = null
        var male: Int? = null
        var female: Int? = null
        // Bits 0x1, 0x2 and 0x4 match the indices of overall, male and female in options; a set
        // bit selects the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    overall = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    male = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    female = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three keys clear 7 from -1, giving -8. {"overall": 120} alone leaves mask0 at -2 and
        // takes the else branch; since every default is null, both branches yield the same values.
        if (mask0 == -8) {
            // All parameters with default values are present.
            return RaceStats(
                overall = overall,
                male = male,
                female = female
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RaceStats> = this.constructorRef ?: (RaceStats::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<RaceStats>).also { this.constructorRef = it }
            // Matches the looked-up signature: three Integer counts, the int mask and a null
            // marker.
            return localConstructor.newInstance(
                overall,
                male,
                female,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RaceStats?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("overall")
        nullableIntAdapter.toJson(writer, value_.overall)
        writer.name("male")
        nullableIntAdapter.toJson(writer, value_.male)
        writer.name("female")
        nullableIntAdapter.toJson(writer, value_.female)
        writer.endObject()
    }
}
