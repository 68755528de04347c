/*
 * Converts UserToken objects to and from JSON with the keys api_token and user. Keys are matched
 * against an option table, unknown keys are skipped, and values are held in locals until the
 * object closes. The nested user object is decoded by the User adapter the Moshi instance
 * supplies, so that adapter's required-field rules also apply inside it.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class UserTokenJsonAdapter(moshi: Moshi) : JsonAdapter<UserToken>() {

    private val options = JsonReader.Options.of(
        "api_token",
        "user"
    )

    private val nullableAuthTokenAdapter: JsonAdapter<AuthToken?> =
        moshi.adapter(AuthToken::class.java, emptySet(), "api_token")
    private val userAdapter: JsonAdapter<User> = moshi.adapter(User::class.java, emptySet(), "user")

    override fun fromJson(reader: JsonReader): UserToken {
        var apiToken: AuthToken? = null
        var user: User? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // When api_token is missing or null, the token is simply null.
                0 -> apiToken = nullableAuthTokenAdapter.fromJson(reader)
                // user is required: a JSON null fails here, and an absent key fails when the
                // constructor is called below.
                1 -> user = userAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("user", "user", reader)
            }
        }
        reader.endObject()

        return UserToken(
            api_token = apiToken,
            user = user ?: throw Util.missingProperty("user", "user", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserToken?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("api_token")
        nullableAuthTokenAdapter.toJson(writer, value.api_token)
        writer.name("user")
        userAdapter.toJson(writer, value.user)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UserToken)"
}
