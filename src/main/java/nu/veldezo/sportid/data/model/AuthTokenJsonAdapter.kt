/*
 * Converts AuthToken to and from a JSON object with "token" and "refresh_token" string keys.
 * fromJson scans every key, skips unlisted ones and builds the token only after the object ends.
 * Both keys are required and non-null, so a null value fails at once as an unexpected null, and an
 * absent key fails afterwards as a missing property. toJson writes both keys in fixed order and
 * rejects a null AuthToken.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AuthTokenJsonAdapter(moshi: Moshi) : JsonAdapter<AuthToken>() {
  /**
   * Indexes 0 and 1 here are the branch numbers in fromJson, so both lists must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "refresh_token")

  /**
   * One String adapter reads and writes both token and refresh_token.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")

  override fun toString(): String = "GeneratedJsonAdapter(AuthToken)"

  override fun fromJson(reader: JsonReader): AuthToken {
    var token: String? = null
    var refreshToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
        1 -> refreshToken = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("refresh_token", "refresh_token", reader)
      }
    }
    reader.endObject()
    return AuthToken(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        refresh_token = refreshToken ?: throw Util.missingProperty("refresh_token", "refresh_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AuthToken?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value.refresh_token)
    writer.endObject()
  }
}
