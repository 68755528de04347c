/*
 * Reads and writes CountryCount as a JSON object with country and count keys, decoding country
 * with Moshi's adapter for Country and count as a primitive int. Unknown keys are skipped, and
 * both keys must be present and non-null.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import country.Country

class CountryCountJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CountryCount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("country", "count")

    private val countryAdapter: JsonAdapter<Country> = moshi.adapter<Country>(
        Country::class.java,
        emptySet(),
        "country",
    )

    /**
     * Requests Moshi's primitive int adapter, so a non-integral number such as 1.5 fails inside
     * that adapter rather than here.
     */
    private val countAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(),
        "count",
    )

    override fun fromJson(reader: JsonReader): CountryCount {
        var country: Country? = null
        // Both locals start as null so the checks after endObject can tell an absent key from one
        // that was read.
        var count: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    country = countryAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "country", "country", reader
                    )
                }

                1 -> {
                    count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "count", "count", reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty naming it; an object holding only country, for
        // example, fails on count.
        return CountryCount(
            country = country ?: throw Util.missingProperty("country", "country", reader),
            count = count ?: throw Util.missingProperty("count", "count", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CountryCount?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("country")
        countryAdapter.toJson(writer, value.country)
        writer.name("count")
        // count is written as a JSON number by the same int adapter used for reading.
        countAdapter.toJson(writer, value.count)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CountryCount)"
}
