/*
 * Moshi adapter for NetworkError. It reads message, status_code and errors in any order, leaving
 * absent ones null, and writes the same three names back out.
 */
package nu.veldezo.shared.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Reads and writes an error body. Every field is optional; messageRes is never read or written.
 */
public class NetworkErrorJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkError>() {
  /**
   * Index 0 is message, 1 is status_code and 2 is errors; the when branches depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "status_code", "errors")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "message")

  /**
   * The boxed Integer type lets a JSON null, or a missing field, leave statusCode null, which
   * NetworkError.code then reports as 0.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "statusCode")

  /**
   * Field errors are read as a map from field name to its list of messages, the structure that
   * toMessage flattens.
   */
  private val nullableMapAdapter: JsonAdapter<Map<String, List<String>>?> = moshi.adapter(
      Types.newParameterizedType(Map::class.java, String::class.java,
          Types.newParameterizedType(List::class.java, String::class.java)), emptySet(), "errors")

  override fun toString(): String = "GeneratedJsonAdapter(NetworkError)"

  override fun fromJson(reader: JsonReader): NetworkError {
    var message: String? = null
    var statusCode: Int? = null
    var errors: Map<String, List<String>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names are skipped, so extra fields in an error body do no harm.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> message = nullableStringAdapter.fromJson(reader)
        1 -> statusCode = nullableIntAdapter.fromJson(reader)
        2 -> errors = nullableMapAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Every parameter is passed, with absent ones as null, which matches their defaults, so no
    // defaults mask is needed; messageRes stays at its default.
    return NetworkError(message = message, statusCode = statusCode, errors = errors)
  }

  /**
   * A null error throws; null fields are passed to the writer as JSON nulls.
   */
  override fun toJson(writer: JsonWriter, value: NetworkError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value.message)
    writer.name("status_code")
    nullableIntAdapter.toJson(writer, value.statusCode)
    writer.name("errors")
    nullableMapAdapter.toJson(writer, value.errors)
    writer.endObject()
  }
}
