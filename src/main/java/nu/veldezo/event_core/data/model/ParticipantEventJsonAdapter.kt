/*
 * Reads and writes a ParticipantEvent as a JSON object with id and name members through Moshi.
 * fromJson walks the object once, matching names by their index in options and handing each value
 * to the long or string adapter, and it skips unknown members. toJson writes both fields in a
 * fixed order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParticipantEventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ParticipantEvent>() {
    /**
     * The index order here must match the 0 and 1 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, emptySet(),
        "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): ParticipantEvent {
        var idProp: Long? = null
        var nameProp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null in either field fails at once rather than being left to the
            // missing-property check.
            when (reader.selectName(options)) {
                0 -> idProp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id", reader
                )

                1 -> nameProp = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a member appears twice, the later value wins; a key that is absent throws only after
        // the object is closed.
        val localId = idProp ?: throw Util.missingProperty("id", "id", reader)
        val localName = nameProp ?: throw Util.missingProperty("name", "name", reader)
        return ParticipantEvent(
            localId,
            localName
        )
    }

    override fun toJson(writer: JsonWriter, value: ParticipantEvent?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Members are written id first, then name, the same order that options lists them.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ParticipantEvent)"
}
