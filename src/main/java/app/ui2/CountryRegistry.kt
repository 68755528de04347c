package app.ui2

import com.mylaps.eventapp.fivekada.R
import country.Country
import nl.quanoro.country_data.exception.CountryDataException
import nu.veldezo.event_core.data.model.Continent
import nl.quanoro.country_data.model.Currency

/**
 * Singleton holding the loaded country data.
 */
object CountryRegistry {

    /**
     * findCountry returns this for any code with no match, so callers never get null.
     */
    val world = Country(
        "World",
        "xx",
        "xxx",
        Continent.UNIVERSE,
        R.drawable.flag_globe
    )

    /**
     * Both must be set before getCountries or findCountry is called; if either is null, those
     * calls throw.
     */
    var countriesByCode: Map<String, Currency>? = null
    @get:JvmName("countriesOrNull")
    var countries: List<Country>? = null

    /**
     * Get the list of the fetched countries.
     */
    fun getCountries(): List<Country> {
        if (countriesByCode == null || countries == null)
            throw CountryDataException("You have to call World.init(getApplicationContext()) before this method.")

        return countries!!
    }

    /**
     * Finds the country based on the [alpha2] or [alpha3] properties.
     */
    fun findCountry(code: String): Country {
        if (countriesByCode == null || countries == null)
            throw CountryDataException("You have to call World.init(getApplicationContext()) before this method.")

        // Either code matches, ignoring case. The first match in list order wins.
        return countries!!.firstOrNull { it.alpha2.equals(code, ignoreCase = true) || it.alpha3.equals(code, ignoreCase = true) }
            ?: world
    }
}
