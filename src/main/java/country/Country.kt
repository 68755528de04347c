package country

import nu.veldezo.event_core.data.model.Continent
import java.util.Locale

data class Country(
    val name: String,
    @JvmField
    val alpha2: String,
    val alpha3: String,
    val continent: Continent,
    val flagResource: Int
) {
    fun getDisplayName(): String {
        // The name comes from the device's default locale, not from name; unknown codes return the
        // code itself.
        return Locale("", alpha2).displayCountry
    }

    /** The code the account service and the pickers read the country by. */
    val apiName: String get() = alpha2

    val code: String get() = alpha2

    @get:JvmName("displayName")
    val displayName: String get() = getDisplayName()
}
