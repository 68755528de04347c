/*
 * Reads and writes ProfileQr as a JSON object with the keys participant_id and code. fromJson
 * requires a non-null participant_id, treats an absent code and a null code alike as null, and
 * skips any other key. Because no property has a default, it builds ProfileQr directly, with no
 * mask and no cached constructor. toJson writes both keys in that order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileQrJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileQr>() {
    private val options: JsonReader.Options = JsonReader.Options.of("participant_id", "code")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "participantId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun toString(): String = "GeneratedJsonAdapter(ProfileQr)"

    override fun fromJson(reader: JsonReader): ProfileQr {
        var participantId: Long? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, while an absent key fails after the loop through
                // missingProperty.
                0 -> participantId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participantId", "participant_id", reader)
                1 -> code = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ProfileQr(
            participantId = participantId ?: throw Util.missingProperty("participantId", "participant_id", reader),
            code = code
        )
    }

    /**
     * A null ProfileQr throws; wrap the adapter with nullSafe() where the value may be missing.
     */
    override fun toJson(writer: JsonWriter, value_: ProfileQr?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("participant_id")
        longAdapter.toJson(writer, value_.participantId)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
