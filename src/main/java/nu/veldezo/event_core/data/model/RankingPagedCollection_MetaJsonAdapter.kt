/*
 * Reads and writes the meta object of a ranking page, which holds an optional name and an optional
 * Participant. Both keys accept JSON null and both default to null, so an absent key and an
 * explicit null build the same Meta. mask0 only decides between the plain constructor and the
 * reflective default-argument constructor cached in constructorRef.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RankingPagedCollection_MetaJsonAdapter(moshi: Moshi) : JsonAdapter<RankingPagedCollection.Meta>() {
    /**
     * Index 0 is name and index 1 is participant, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "participant")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * The Participant adapter is resolved once, when this adapter is built, and reused for every
     * read and write.
     */
    private val nullableParticipantAdapter: JsonAdapter<Participant?> = moshi.adapter(Participant::class.java, emptySet(), "participant")

    @Volatile
    private var constructorRef: Constructor<RankingPagedCollection.Meta>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RankingPagedCollection.Meta)"

    override fun fromJson(reader: JsonReader): RankingPagedCollection.Meta {
        var name: String? = null
        var participant: Participant? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    participant = nullableParticipantAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with 0x1 and 0x2 cleared, meaning both keys were seen. Example: {"name":"10K"}
        // leaves mask0 at -3, so participant's bit stays set and the constructor supplies its
        // default.
        if (mask0 == -4) {
            // All parameters with default values are present.
            return RankingPagedCollection.Meta(
                name = name,
                participant = participant
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RankingPagedCollection.Meta> = this.constructorRef ?: (RankingPagedCollection.Meta::class.java.getDeclaredConstructor(
                String::class.java,
                Participant::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<RankingPagedCollection.Meta>).also { this.constructorRef = it }
            // No property is required, so this path has no missingProperty checks; the mask and
            // the marker follow the two values as the looked-up constructor expects.
            return localConstructor.newInstance(
                name,
                participant,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RankingPagedCollection.Meta?) {
        // A null value is rejected instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("participant")
        nullableParticipantAdapter.toJson(writer, value_.participant)
        writer.endObject()
    }
}
