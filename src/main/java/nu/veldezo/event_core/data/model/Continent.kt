/*
 * Maps two-letter continent codes in JSON to enum values, each carrying the same code as key plus
 * a display-name string resource.
 */
package nu.veldezo.event_core.data.model

import androidx.annotation.StringRes

import com.mylaps.eventapp.fivekada.R
import com.squareup.moshi.Json

enum class Continent(val key: String, @StringRes val nameRes: Int) {
    @Json(name = "AF") AFRICA("AF", R.string.continent_africa),
    @Json(name = "EU") EUROPE("EU", R.string.continent_europe),
    @Json(name = "AS") ASIA("AS", R.string.continent_asia),
    @Json(name = "OC") OCEANIA("OC", R.string.continent_oceania),
    @Json(name = "SA") SOUTH_AMERICA("SA", R.string.continent_south_america),
    @Json(name = "NA") NORTH_AMERICA("NA", R.string.continent_north_america),
    @Json(name = "AN") ANTARCTICA("AN", R.string.continent_antarctica),

    /** The whole world, the continent of CountryRegistry's fallback country. */
    @Json(name = "XX") UNIVERSE("XX", R.string.continent_universe)
}
