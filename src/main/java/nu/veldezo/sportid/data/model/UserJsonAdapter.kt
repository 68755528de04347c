/*
 * Converts User objects to and from JSON objects whose keys match the User property names. Reading
 * walks the object one key at a time and matches each name against a fixed option table. Each
 * value is decoded by a per-type delegate adapter that the constructor takes from the Moshi
 * instance, and unknown keys are skipped. Values are kept in local nullable variables, and the
 * User is built only after the closing brace, so a required field that never appeared fails at
 * that point. Writing emits all nine keys in a fixed order through the same delegates.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import country.Country
import com.squareup.moshi.JsonWriter
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.shared.data.model.Images
import com.squareup.moshi.internal.Util
import java.util.Date

class UserJsonAdapter(moshi: Moshi) : JsonAdapter<User>() {

    /**
     * The key order here fixes the indices that selectName returns, so the numbered branches in
     * fromJson must change along with any key that is added or moved.
     */
    private val options = JsonReader.Options.of(
        "id",
        "first_name",
        "last_name",
        "date_of_birth",
        "email",
        "country",
        "gender",
        "avatar",
        "age"
    )

    /**
     * Requested as the primitive long type because id is non-null; a JSON null for it is turned
     * into an error in fromJson, not a default value.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "id")
    /**
     * Shared by first_name and last_name, which both reject null in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "first_name")
    private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "date_of_birth")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")
    private val countryAdapter: JsonAdapter<Country?> = moshi.adapter(Country::class.java, emptySet(), "country")
    private val genderAdapter: JsonAdapter<Gender?> = moshi.adapter(Gender::class.java, emptySet(), "gender")
    private val imagesAdapter: JsonAdapter<Images> = moshi.adapter(Images::class.java, emptySet(), "avatar")
    /**
     * Uses the boxed Integer type so that age can come back as null.
     */
    private val ageAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "age")

    override fun fromJson(reader: JsonReader): User {
        var id: Long? = null
        var firstName: String? = null
        var lastName: String? = null
        var dateOfBirth: Date? = null
        var email: String? = null
        var country: Country? = null
        var gender: Gender? = null
        var avatar: Images? = null
        var age: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with an explicit JSON null fails here, while a key that is simply
                // absent fails later in the constructor call; if a key repeats, the last value
                // wins.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> firstName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("first_name", "first_name", reader)
                2 -> lastName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("last_name", "last_name", reader)
                // Optional fields stay null both when the key is missing and when its value is
                // JSON null.
                3 -> dateOfBirth = dateAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                5 -> country = countryAdapter.fromJson(reader)
                6 -> gender = genderAdapter.fromJson(reader)
                7 -> avatar = imagesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("avatar", "avatar", reader)
                8 -> age = ageAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Example: an object with only id 1, first_name "A", last_name "B" and an avatar object
        // gives a User whose five optional fields are null; leaving out avatar throws
        // missingProperty here.
        return User(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            first_name = firstName ?: throw Util.missingProperty("first_name", "first_name", reader),
            last_name = lastName ?: throw Util.missingProperty("last_name", "last_name", reader),
            date_of_birth = dateOfBirth,
            email = email,
            country = country,
            gender = gender,
            avatar = avatar ?: throw Util.missingProperty("avatar", "avatar", reader),
            age = age
        )
    }

    override fun toJson(writer: JsonWriter, value: User?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("first_name")
        stringAdapter.toJson(writer, value.first_name)
        writer.name("last_name")
        stringAdapter.toJson(writer, value.last_name)
        writer.name("date_of_birth")
        dateAdapter.toJson(writer, value.date_of_birth)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("country")
        countryAdapter.toJson(writer, value.country)
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)
        writer.name("avatar")
        imagesAdapter.toJson(writer, value.avatar)
        writer.name("age")
        ageAdapter.toJson(writer, value.age)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(User)"
}
