/*
 * Converts FollowingResponse to and from a JSON object whose only key is "participants", passing
 * the list to Moshi's adapter for List<Participant>. fromJson keeps a bitmask of which parameters
 * with defaults it has read. When "participants" is absent, the object is built through the Kotlin
 * default-arguments constructor, so the class's default list applies. Unknown keys are skipped,
 * and toJson always writes the key.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FollowingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FollowingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("participants")

    /**
     * Resolved once, from the Moshi instance passed in, so each Participant is parsed by whatever
     * adapter that Moshi provides.
     */
    private val listOfParticipantAdapter: JsonAdapter<List<Participant>> = moshi.adapter(Types.newParameterizedType(List::class.java, Participant::class.java), emptySet(), "participants")

    /**
     * The reflective constructor is looked up once and reused; volatile makes a stored value
     * visible to other threads, and two first calls racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FollowingResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(FollowingResponse)"

    override fun fromJson(reader: JsonReader): FollowingResponse {
        var participants: List<Participant>? = null
        // All bits set means every default-valued parameter is still absent. Reading
        // "participants" clears bit 0, so -1 becomes -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws here rather than falling back to the default
                    // list.
                    participants = listOfParticipantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participants", "participants", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            // All parameters with default values are present.
            return FollowingResponse(
                participants = participants as List<Participant>
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<FollowingResponse> = this.constructorRef ?: (FollowingResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<FollowingResponse>).also { this.constructorRef = it }
            // With mask -1, bit 0 is still set, so the constructor ignores the null participants
            // argument and uses the class default.
            return localConstructor.newInstance(
                participants,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: FollowingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("participants")
        listOfParticipantAdapter.toJson(writer, value_.participants)
        writer.endObject()
    }
}
