/*
 * Moshi adapter that reads a country code string as a Country via CountryRegistry and writes a
 * Country as its lowercase alpha2 code.
 */
package nl.quanoro.country_data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.ui2.CountryRegistry
import country.Country

class CountryAdapter {

    @FromJson
    fun fromJson(countryCode: String): Country = CountryRegistry.findCountry(countryCode)

    @ToJson
    fun toJson(country: Country): String = country.alpha2.lowercase()

}
