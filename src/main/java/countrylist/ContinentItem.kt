package countrylist

import app.countrylist.CountryItem
import nu.veldezo.event_core.data.model.Continent
import nu.veldezo.event_core.data.model.CountryCount

/**
 * One row of the country list: a continent, and while showAll is set (expanded) the event counts
 * of its countries.
 */
data class ContinentItem(
    val continent: Continent,
    val countries: List<CountryCount>,
    val showAll: Boolean
) : CountryItem(showAll, countries)
