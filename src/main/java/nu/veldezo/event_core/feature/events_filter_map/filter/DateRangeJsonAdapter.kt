/*
 * Reads and writes DateRange as a JSON object with start, end and isPreset. Reading matches names
 * against options and passes each value to a ZonedDateTime or Boolean adapter from Moshi. mask0
 * records which defaulted fields appeared. With both present it calls the primary constructor;
 * otherwise it calls the reflected constructor that takes the mask and applies defaults for the
 * missing ones, cached in constructorRef. Writing emits all three names in a fixed order.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

class DateRangeJsonAdapter(moshi: Moshi) : JsonAdapter<DateRange>() {

    private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "isPreset")

    private val startAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "start")
    private val endAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter<ZonedDateTime>(ZonedDateTime::class.java, emptySet(), "end")
    private val isPresetAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isPreset")

    /**
     * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DateRange>? = null

    override fun fromJson(reader: JsonReader): DateRange? {
        var start: ZonedDateTime? = null
        var end: ZonedDateTime? = null
        var isPreset: Boolean = false
        // A bit is cleared for each defaulted parameter found in the JSON
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // start has no default, so a JSON null fails here and a missing start fails at
                // construction.
                0 -> start = startAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start", "start", reader)
                1 -> {
                    // A JSON null end is accepted and still counts as present.
                    end = endAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    isPreset = isPresetAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPreset", "isPreset", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    // Unknown names are skipped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }

        reader.endObject()

        // All defaulted parameters were present, so the primary constructor can be used
        if (mask0 == -7) {
            return DateRange(
                start = start ?: throw Util.missingProperty("start", "start", reader),
                end = end,
                isPreset = isPreset
            )
        } else {
            // Bits still set in mask0 tell this constructor which parameters take their defaults.
            // With only end present, mask0 is -1 with bit 2 cleared, which is -3; the bit for
            // isPreset stays set, so isPreset defaults to false. With both present the mask is -7.
            val localConstructor: Constructor<DateRange> = this.constructorRef
                ?: DateRange::class.java.getDeclaredConstructor(
                    ZonedDateTime::class.java,
                    ZonedDateTime::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                start ?: throw Util.missingProperty("start", "start", reader),
                end,
                isPreset,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DateRange?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("start")
        startAdapter.toJson(writer, value.start)
        writer.name("end")
        endAdapter.toJson(writer, value.end)
        writer.name("isPreset")
        isPresetAdapter.toJson(writer, value.isPreset)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DateRange)"
    }
}
