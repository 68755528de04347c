package app.ui2

import android.content.Context
import com.mylaps.eventapp.fivekada.R
import country.Country
import java.util.Locale
import org.json.JSONObject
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
     * Loads the countries from assets/countries.json, which lists ISO alpha-2 codes by continent.
     * Names, alpha-3 codes and currencies come from the platform's ISO data; a country's flag is
     * the drawable flag_<alpha2>, or the globe when there is none. Call once from the application.
     */
    fun init(context: Context) {
        val byContinent = JSONObject(context.assets.open("countries.json").bufferedReader().use { it.readText() })
        val loaded = mutableListOf<Country>()
        val currencies = mutableMapOf<String, Currency>()
        for (continent in Continent.values()) {
            val codes = byContinent.optJSONArray(continent.key) ?: continue
            for (i in 0 until codes.length()) {
                val alpha2 = codes.getString(i).lowercase()
                val locale = Locale("", alpha2)
                val alpha3 = runCatching { locale.isO3Country }.getOrNull()?.takeIf { it.isNotEmpty() } ?: alpha2
                val flag = context.resources.getIdentifier("flag_$alpha2", "drawable", context.packageName)
                loaded += Country(
                    locale.getDisplayCountry(Locale.ENGLISH),
                    alpha2,
                    alpha3.lowercase(),
                    continent,
                    if (flag != 0) flag else R.drawable.flag_globe
                )
                runCatching { java.util.Currency.getInstance(locale) }.getOrNull()?.let {
                    currencies[alpha2] = Currency(it.currencyCode, it.getDisplayName(Locale.ENGLISH))
                }
            }
        }
        countriesByCode = currencies
        countries = loaded
    }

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
