/*
 * Converts Profile objects to and from JSON objects with snake_case keys, using Moshi. fromJson
 * reads each known key into a local through type adapters that are resolved once, when the adapter
 * is built. It skips unknown keys and records in mask0 which of the eleven defaulted properties
 * appeared. If all eleven appeared, it calls the Profile constructor directly. Otherwise it calls
 * the default-argument constructor cached in constructorRef, so the absent properties take their
 * declared defaults. toJson writes all fourteen properties in the order of options, and apart from
 * the cached constructor no state outlives a call.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate
import nu.veldezo.shared.data.model.Gender

/**
 * Every adapter field below is resolved from moshi when this is built, so construction fails if
 * moshi cannot supply one, such as for LocalDate, a platform type that needs an adapter registered
 * with moshi.
 */
class ProfileJsonAdapter(moshi: Moshi) : JsonAdapter<Profile>() {
    /**
     * The position of each name is the index selectName returns, so the when branches and each
     * defaulted property's bit (1 shl index, e.g. gender at 7 is 0x80) depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "first_name", "last_name", "date_of_birth", "email", "country", "pincode", "gender", "avatar_url", "is_private", "event_settings", "participant", "following_count", "followers_count")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * One adapter serves both first_name and last_name, and fromJson rejects a null result for
     * either.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")

    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java, emptySet(), "dateOfBirth")

    /**
     * Shared by email, country, pincode and avatar_url, all of which may be JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    private val nullableGenderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(), "gender")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isPrivate")

    private val nullableEventSettingsAdapter: JsonAdapter<EventSettings?> = moshi.adapter(EventSettings::class.java, emptySet(), "eventSettings")

    private val nullableParticipantAdapter: JsonAdapter<Participant?> = moshi.adapter(Participant::class.java, emptySet(), "participant")

    /**
     * Serves both following_count and followers_count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "followingCount")

    @Volatile
    private var constructorRef: Constructor<Profile>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Profile)"

    /**
     * Fails with a JsonDataException from Util when id, first_name or last_name is absent, or when
     * any non-null property, defaulted or not, is given as JSON null.
     */
    override fun fromJson(reader: JsonReader): Profile {
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: LocalDate? = null
        var email: String? = null
        var country: String? = null
        var pincode: String? = null
        var gender: Gender? = null
        var avatarUrl: String? = null
        // isPrivate and both counts start as false and 0, not null, because they reach newInstance
        // as primitive boolean and int parameters, which cannot take null; when their key is
        // absent, the set bit makes the constructor use the declared default instead.
        var isPrivate: Boolean? = false
        var eventSettings: EventSettings? = null
        var participant: Participant? = null
        var followingCount: Int? = 0
        var followersCount: Int? = 0
        // A set bit means the property at that index takes its default; id, firstName and lastName
        // (bits 0x1 to 0x4) have no default, so their bits are never cleared and play no part.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and clearing its bit again changes
                // nothing.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName", "first_name", reader)
                2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName", "last_name", reader)
                3 -> {
                    dateOfBirth = nullableLocalDateAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // kept instead of being replaced by the default.
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    email = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    pincode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    gender = nullableGenderAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    avatarUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // A JSON null fails here, even though an absent is_private is allowed and
                    // takes its default.
                    isPrivate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPrivate", "is_private", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    eventSettings = nullableEventSettingsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    participant = nullableParticipantAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    followingCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followingCount", "following_count", reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    followersCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followersCount", "followers_count", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing 0x8 through 0x2000 removes 0x3FF8 = 16376 from -1, giving -16377, so this
        // branch runs only when all eleven defaulted keys appeared, which makes the casts of
        // isPrivate and the counts safe; if only gender is missing, 0x80 stays set, mask0 is
        // -16249 and the else branch runs.
        if (mask0 == -16377) {
            // All parameters with default values are present.
            return Profile(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                firstName = firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
                lastName = lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
                dateOfBirth = dateOfBirth,
                email = email,
                country = country,
                pincode = pincode,
                gender = gender,
                avatarUrl = avatarUrl,
                isPrivate = isPrivate as Boolean,
                eventSettings = eventSettings,
                participant = participant,
                followingCount = followingCount as Int,
                followersCount = followersCount as Int
            )
        } else {
            // Absent parameters take their default values through the synthetic constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Profile> = this.constructorRef ?: (Profile::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                LocalDate::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Gender::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                EventSettings::class.java,
                Participant::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ) as Constructor<Profile>).also { this.constructorRef = it }
            // The parameter types looked up above must match Profile's constructor exactly:
            // fourteen properties, an Int for the mask and the marker, or the lookup throws
            // NoSuchMethodException on first use. The values are passed in the same order, and the
            // required properties are checked before the call.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                firstName ?: throw Util.missingProperty("firstName", "first_name", reader),
                lastName ?: throw Util.missingProperty("lastName", "last_name", reader),
                dateOfBirth,
                email,
                country,
                pincode,
                gender,
                avatarUrl,
                isPrivate,
                eventSettings,
                participant,
                followingCount,
                followersCount,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null Profile throws; callers that may hold null wrap this adapter with nullSafe(). The
     * keys are written in a fixed order, and nullable properties are handed to their adapters even
     * when null.
     */
    override fun toJson(writer: JsonWriter, value_: Profile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("first_name")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("last_name")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("date_of_birth")
        nullableLocalDateAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("pincode")
        nullableStringAdapter.toJson(writer, value_.pincode)
        writer.name("gender")
        nullableGenderAdapter.toJson(writer, value_.gender)
        writer.name("avatar_url")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("is_private")
        booleanAdapter.toJson(writer, value_.isPrivate)
        writer.name("event_settings")
        nullableEventSettingsAdapter.toJson(writer, value_.eventSettings)
        writer.name("participant")
        nullableParticipantAdapter.toJson(writer, value_.participant)
        writer.name("following_count")
        intAdapter.toJson(writer, value_.followingCount)
        writer.name("followers_count")
        intAdapter.toJson(writer, value_.followersCount)
        writer.endObject()
    }
}
