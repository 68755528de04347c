/*
 * Turns a JSON object with image_url, is_team and is_private into a ParticipantProfile and back.
 * fromJson reads the keys in any order and notes in a bit mask which ones appeared. With all three
 * present it calls the constructor directly. Otherwise it calls a default-arguments constructor,
 * found by reflection and cached in constructorRef, which fills absent fields with their declared
 * defaults. toJson writes the three keys in a fixed order, and the class-body property image is
 * never written.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParticipantProfileJsonAdapter(moshi: Moshi) : JsonAdapter<ParticipantProfile>() {
    /**
     * The order here must match the when branches in fromJson: selectName gives 0, 1 or 2 for
     * these keys and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image_url", "is_team", "is_private")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isTeam")

    @Volatile
    private var constructorRef: Constructor<ParticipantProfile>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ParticipantProfile)"

    override fun fromJson(reader: JsonReader): ParticipantProfile {
        var imageUrl: String? = null
        var isTeam: Boolean? = false
        var isPrivate: Boolean? = false
        // All bits start set, and reading image_url, is_team or is_private clears bit 0, 1 or 2; a
        // bit that is still set tells the reflected constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    // A JSON null for is_team or is_private is rejected instead of falling back to
                    // false.
                    isTeam = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isTeam", "is_team", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    isPrivate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrivate", "is_private", reader)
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
        // -8 means the low three bits are clear, so every key was read. Example: with only
        // is_private present, mask0 is -1 with bit 2 cleared, which is -5, so imageUrl and isTeam
        // take their defaults.
        if (mask0 == -8) {
            // All parameters with default values are present.
            return ParticipantProfile(
                imageUrl = imageUrl,
                isTeam = isTeam as Boolean,
                isPrivate = isPrivate as Boolean
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ParticipantProfile> = this.constructorRef ?: (ParticipantProfile::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<ParticipantProfile>).also { this.constructorRef = it }
            // Absent booleans still pass their placeholder false, but their set bits make the
            // constructor use the declared defaults instead.
            return localConstructor.newInstance(
                imageUrl,
                isTeam,
                isPrivate,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ParticipantProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("is_team")
        booleanAdapter.toJson(writer, value_.isTeam)
        writer.name("is_private")
        booleanAdapter.toJson(writer, value_.isPrivate)
        writer.endObject()
    }
}
