/*
 * Converts ContinentCountries to and from a JSON object with continent and countries keys, passing
 * each value to the adapter Moshi supplies for its type. Both fields are required: a JSON null
 * throws while that key is read, and an absent key throws after the object closes.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ContinentCountriesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContinentCountries>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "continent",
        "countries",
    )

    private val continentAdapter: JsonAdapter<Continent> = moshi.adapter<Continent>(
        Continent::class.java,
        emptySet(),
        "continent",
    )

    /**
     * Built from a parameterized List<CountryCount> type, so elements are decoded by the
     * CountryCount adapter rather than as untyped maps.
     */
    private val countriesAdapter: JsonAdapter<List<CountryCount>> =
        moshi.adapter<List<CountryCount>>(
            Types.newParameterizedType(List::class.java, CountryCount::class.java),
            emptySet(),
            "countries",
        )

    override fun fromJson(reader: JsonReader): ContinentCountries {
        var continent: Continent? = null
        var countries: List<CountryCount>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    continent = continentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "continent", "continent", reader
                    )
                }

                1 -> {
                    countries =
                        countriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "countries", "countries", reader
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader positioned at the
                    // next name; a key repeated in the input overwrites its earlier value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run only here, after endObject, so the error names the
        // required key that never appeared.
        return ContinentCountries(
            continent = continent ?: throw Util.missingProperty("continent", "continent", reader),
            countries = countries ?: throw Util.missingProperty("countries", "countries", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ContinentCountries?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("continent")
        // Output order is continent, then countries.
        continentAdapter.toJson(writer, value.continent)
        writer.name("countries")
        countriesAdapter.toJson(writer, value.countries)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ContinentCountries)"
}
