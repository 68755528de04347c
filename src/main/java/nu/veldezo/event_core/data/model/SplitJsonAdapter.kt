/*
 * Reads and writes a Split from the keys name, passing, pace and progress. All four are required
 * and none has a default, so fromJson needs no mask or reflective constructor: it collects each
 * value into a nullable local and builds the Split once the object closes.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SplitJsonAdapter(moshi: Moshi) : JsonAdapter<Split>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "passing", "pace", "progress")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * passing is read as a Long, and Moshi's reader rejects a number that a long cannot hold
     * exactly, such as one with a fraction.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "passing")

    /**
     * Serves both pace and progress; a JSON integer such as 5 is read as 5.0.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "pace")

    override fun toString(): String = "GeneratedJsonAdapter(Split)"

    override fun fromJson(reader: JsonReader): Split {
        var name: String? = null
        var passing: Long? = null
        var pace: Double? = null
        var progress: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // A JSON null throws here, while a missing key throws later at construction, and
                // both errors name the property and its key.
                1 -> passing = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("passing", "passing", reader)
                2 -> pace = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pace", "pace", reader)
                3 -> progress = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress", "progress", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys may come in any order and a repeated key overwrites the earlier value, since each
        // branch only assigns its local.
        return Split(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            passing = passing ?: throw Util.missingProperty("passing", "passing", reader),
            pace = pace ?: throw Util.missingProperty("pace", "pace", reader),
            progress = progress ?: throw Util.missingProperty("progress", "progress", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Split?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("passing")
        longAdapter.toJson(writer, value_.passing)
        writer.name("pace")
        doubleAdapter.toJson(writer, value_.pace)
        writer.name("progress")
        doubleAdapter.toJson(writer, value_.progress)
        writer.endObject()
    }
}
