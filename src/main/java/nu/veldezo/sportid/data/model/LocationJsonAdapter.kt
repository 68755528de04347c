/*
 * Converts Location to and from a JSON object of twelve keys with Moshi, sharing one adapter per
 * value type across fields. fromJson reads keys in any order and skips unknown ones. Every field
 * except the two coordinates is left null when it is absent or null. Latitude and longitude are
 * required, failing on a JSON null while reading or, after the object ends, on absence. toJson
 * writes all twelve keys in option order.
 */
package nu.veldezo.sportid.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import nu.veldezo.shared.data.model.Images

public class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "street", "house_number",
      "city", "postal_code", "latitude", "longitude", "images", "phone", "email", "website")

  /**
   * Boxed Long type, so the id adapter can hand back null for a JSON null.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  /**
   * Shared by all eight string fields, from name through website; "name" only labels the lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  /**
   * Primitive double lookup, used only for the two required coordinates.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(),
      "latitude")

  private val imagesAdapter: JsonAdapter<Images> = moshi.adapter(Images::class.java, emptySet(), "images")

  override fun toString(): String = "GeneratedJsonAdapter(Location)"

  override fun fromJson(reader: JsonReader): Location {
    var id: Long? = null
    var name: String? = null
    var street: String? = null
    var houseNumber: String? = null
    var city: String? = null
    var postalCode: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var images: Images? = null
    var phone: String? = null
    var email: String? = null
    var website: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the options order: 0 is id, 6 and 7 are the coordinates and 11 is website,
      // while -1 marks an unlisted key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Optional fields take the adapter's result as is, so a JSON null stores null without
        // error.
        0 -> id = longAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> street = stringAdapter.fromJson(reader)
        3 -> houseNumber = stringAdapter.fromJson(reader)
        4 -> city = stringAdapter.fromJson(reader)
        5 -> postalCode = stringAdapter.fromJson(reader)
        // A coordinate that is present but null fails immediately with unexpectedNull.
        6 -> latitude = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("latitude", "latitude", reader)
        7 -> longitude = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("longitude", "longitude", reader)
        8 -> images = imagesAdapter.fromJson(reader)
        9 -> phone = stringAdapter.fromJson(reader)
        10 -> email = stringAdapter.fromJson(reader)
        11 -> website = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Only the coordinates can fail here: {"latitude":1.0} throws missingProperty for longitude,
    // while {"latitude":0.0,"longitude":0.0} builds a Location with the ten other fields null.
    return Location(
        id = id,
        name = name,
        street = street,
        house_number = houseNumber,
        city = city,
        postal_code = postalCode,
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        images = images,
        phone = phone,
        email = email,
        website = website
    )
  }

  override fun toJson(writer: JsonWriter, value: Location?) {
    // A null Location is rejected rather than written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written in the same order as options, including keys whose value is null.
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("street")
    stringAdapter.toJson(writer, value.street)
    writer.name("house_number")
    stringAdapter.toJson(writer, value.house_number)
    writer.name("city")
    stringAdapter.toJson(writer, value.city)
    writer.name("postal_code")
    stringAdapter.toJson(writer, value.postal_code)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value.longitude)
    writer.name("images")
    imagesAdapter.toJson(writer, value.images)
    writer.name("phone")
    stringAdapter.toJson(writer, value.phone)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("website")
    stringAdapter.toJson(writer, value.website)
    writer.endObject()
  }
}
