package countrylist

import app.navigation.EventsFilterMapArgs
import app.navigation.ViewUtils
import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.EventFilterPreset
import nu.veldezo.event_core.feature.country_list.CountryListFragment

/**
 * A tap on a row of the country list: a continent expands or collapses; a country opens the
 * filter map with that country as its filter.
 */
class CountryClickCallback(private val fragment: CountryListFragment) : (Any) -> Unit {
    override fun invoke(item: Any) {
        when (item) {
            is ContinentItem -> fragment.viewModel.toggleContinent(item.continent)
            is CountryCount -> ViewUtils.navigateSafely(
                fragment.helper.value,
                EventsFilterMapArgs(EventFilterPreset.Country(item.country.alpha2), -1L)
            )
        }
    }
}
