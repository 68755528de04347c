package nu.veldezo.event_core.feature.country_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import countrylist.ContinentItem
import nu.veldezo.event_core.data.model.Continent
import nu.veldezo.event_core.data.model.CountryCount
import app.repository.CountryRepository
import androidx.lifecycle.viewModelScope
import app.ext.apiCall
import app.ext.dataOrNull
import app.repository.retrieveForContinent
import kotlinx.coroutines.launch
import viewmodel.BaseViewModel

class CountryListViewModel(
    private val repository: CountryRepository
) : BaseViewModel() {

    private val countriesData = MutableLiveData<List<ContinentItem>>()
    val countries: LiveData<List<ContinentItem>> = countriesData

    init {
        // Seeds one collapsed, empty entry per Continent, in declaration order. This lets
        // updateContinent always find an index.
        countriesData.value =
            Continent.values().map { ContinentItem(it, emptyList(), false) }
    }

    fun updateContinent(
        continent: Continent,
        countries: List<CountryCount>,
        showAll: Boolean
    ) {
        val newItem = ContinentItem(continent, countries, showAll)

        // A null value is treated as empty. The list is copied, so an already emitted list is
        // never mutated.
        val newList = this.countries.value.orEmpty().toMutableList()
        val index = newList.indexOfFirst { it.continent == continent }

        // Replace the continent's entry in place; unknown continents are not added
        if (index != -1) {
            newList[index] = newItem
        }

        // Emits even when nothing was replaced. Setting the value directly must happen on the main
        // thread.
        countriesData.value = newList
    }

    /**
     * A tap on a continent: an expanded one collapses; a collapsed one loads the event counts of
     * its countries and expands (a failed call leaves it collapsed).
     */
    fun toggleContinent(continent: Continent) {
        val item = countries.value?.firstOrNull { it.continent == continent } ?: return
        if (item.showAll) {
            updateContinent(continent, emptyList(), false)
            return
        }
        viewModelScope.launch {
            apiCall { repository.retrieveForContinent(continent) }.dataOrNull?.let {
                updateContinent(continent, it, true)
            }
        }
    }
}
