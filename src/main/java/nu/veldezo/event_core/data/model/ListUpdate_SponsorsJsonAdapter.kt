/*
 * Converts ListUpdate.Sponsors to and from a JSON object whose only required key "sponsors" holds
 * a list of Sponsor objects. Unknown keys are skipped; a null value throws while reading, and an
 * absent key throws after the object closes.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ListUpdate_SponsorsJsonAdapter(moshi: Moshi) : JsonAdapter<ListUpdate.Sponsors>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sponsors")

    /**
     * Each element is read by Moshi's Sponsor adapter, and an empty JSON array yields an empty
     * list.
     */
    private val listOfSponsorAdapter: JsonAdapter<List<Sponsor>> = moshi.adapter(Types.newParameterizedType(List::class.java, Sponsor::class.java), emptySet(), "sponsors")

    override fun toString(): String = "GeneratedJsonAdapter(ListUpdate.Sponsors)"

    override fun fromJson(reader: JsonReader): ListUpdate.Sponsors {
        var sponsors: List<Sponsor>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "sponsors" appears twice, the later list replaces the earlier one.
                0 -> sponsors = listOfSponsorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sponsors", "sponsors", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The presence check comes after endObject, so the reader has consumed the whole object
        // before an error is raised.
        return ListUpdate.Sponsors(
            sponsors = sponsors ?: throw Util.missingProperty("sponsors", "sponsors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ListUpdate.Sponsors?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sponsors")
        listOfSponsorAdapter.toJson(writer, value_.sponsors)
        writer.endObject()
    }
}
