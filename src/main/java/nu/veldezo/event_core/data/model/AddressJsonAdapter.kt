/*
 * Reads and writes Address as a JSON object through Moshi, matching keys against a fixed option
 * table and passing every value to one shared nullable String adapter. Every field is optional on
 * read: a key that is absent or explicitly null leaves that field null, and an unknown key is
 * skipped. Writing emits all six keys in constructor order.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {

	/**
	 * The position of each name is the index selectName returns, so this list must stay in step
	 * with the branches 0 to 5 below.
	 */
	private val options: JsonReader.Options =
        JsonReader.Options.of("organization","street","house_number","postal_code","city","country")

	private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
			emptySet(), "organization")

	public override fun fromJson(reader: JsonReader): Address {
        var organization: String? = null
        var street: String? = null
        var houseNumber: String? = null
        var postalCode: String? = null
        var city: String? = null
        var country: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			// selectName gives -1 for a key not in the table; the name and then its value are
			// skipped so that the reader stays on the next key.
			when (reader.selectName(options)) {
				-1 -> { reader.skipName()
					    reader.skipValue() }
				0 -> organization = nullableStringAdapter.fromJson(reader)
				1 -> street = nullableStringAdapter.fromJson(reader)
				2 -> houseNumber = nullableStringAdapter.fromJson(reader)
				3 -> postalCode = nullableStringAdapter.fromJson(reader)
				4 -> city = nullableStringAdapter.fromJson(reader)
				5 -> country = nullableStringAdapter.fromJson(reader)
				else -> {}  }  }
		reader.endObject()
		return Address(organization, street, houseNumber, postalCode, city, country)  }

	public override fun toJson(writer: JsonWriter, value_: Address?) {
		if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		writer.beginObject()
		writer.name("organization")
		nullableStringAdapter.toJson(writer, value_.organization)
		writer.name("street")
		nullableStringAdapter.toJson(writer, value_.street)
		writer.name("house_number")
		nullableStringAdapter.toJson(writer, value_.house_number)
		writer.name("postal_code")
		nullableStringAdapter.toJson(writer, value_.postal_code)
		writer.name("city")
		nullableStringAdapter.toJson(writer, value_.city)
		writer.name("country")
		nullableStringAdapter.toJson(writer, value_.country)
		writer.endObject()  }

	override fun toString(): String = "GeneratedJsonAdapter(Address)"

}
