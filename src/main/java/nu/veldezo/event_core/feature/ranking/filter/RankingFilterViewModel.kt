/*
 * Holds the state of the ranking filter screen: the option rows in filterOptions and the chosen
 * values in a map exposed as results. Setting eventId loads the stored values for that id from the
 * ranking filter DAO into the map. store wraps the current map in a RankingFilter for the selected
 * event and saves it.
 */
package nu.veldezo.event_core.feature.ranking.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.event.EventSelection
import app.ranking.filter.storeFilter
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.RankingFilter
import app.article.bind.ArticleDataSource
import app.repository.RankingRepository
import viewmodel.BaseViewModel
import nu.veldezo.event_core.data.model.FilterOption

class RankingFilterViewModel(
    val rankingRepository: RankingRepository,
    val filterStore: ArticleDataSource
) : BaseViewModel() {

    val filterOptions = MutableLiveData<List<FilterOption>>()
    /**
     * Read-only view of filterOptions for observers; writes go through filterOptions.
     */
    val filterOptionsData: LiveData<List<FilterOption>> = filterOptions

    val eventId = MutableLiveData<Long>()

    /**
     * Fed by the DAO lookup and also written directly, as the fragment's reset does with an empty
     * map.
     */
    val resultSources = MediatorLiveData<Map<String, String>>()
    val results: LiveData<Map<String, String>> = resultSources

    init {
        // Each new eventId switches to the DAO's LiveData for that id, and nothing loads until
        // eventId is set.
        val data = eventId.switchMap {
            rankingRepository.rankingFilterDao.getFilters(it)
        }
        // Every DAO emission replaces the whole map, overwriting any values set since the last
        // emission.
        resultSources.addSource(data) { resultSources.setValue(it) }
    }

    /**
     * Confirm: stores the chosen values as the ranking's filter (`ranking_filter`) of the selected
     * event; the ranking list sends them as the results' query.
     */
    fun store(rankingId: Long) {
        // If no results have arrived yet, an empty map is stored.
        val filter = RankingFilter(rankingId, EventSelection.getSelectedEventId(), "default", results.value.orEmpty())
        viewModelScope.launch { storeFilter(this@RankingFilterViewModel, filter) }
    }
}
