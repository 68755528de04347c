/*
 * Holds the search state for the ranking screen and runs its searches against RankingRepository.
 * getResultsForQuery keeps at most one search job at a time. Each search loads the saved filter
 * for filterId, requests results for the race in raceId, stores the next page link and writes the
 * page into participantsData through mergeResults. The companion form of mergeResults lets callers
 * that hold only the view model reach it. race follows raceId through RaceRepository.
 */
package nu.veldezo.event_core.feature.ranking

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.article.bind.ChangeObserver
import app.ext.Transformations
import androidx.lifecycle.viewModelScope
import app.ext.apiCall
import app.ext.dataOrNull
import app.navigation.ViewUtils
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.repository.RetrieveResultsForQueryContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RankingPagedCollection
import viewmodel.BaseViewModel

class SearchRankingViewModel @ViewModelInject constructor(internal val rankingRepository: RankingRepository,
                                                          private val raceRepository: RaceRepository) : BaseViewModel() {

    val queryLiveData = MutableLiveData<String>()

    val raceId = MutableLiveData<Long>()
    val race: LiveData<Race?> = Transformations.switchMap(raceId) { raceRepository.observeRace(it) }

    var filterId: Long = -1
    @JvmField internal var currentQuery: String? = null
    /**
     * Next-page link from the last successful search. It is null when the response has none and is
     * left unchanged when a search returns no data.
     */
    @JvmField internal var nextPageUrl: String? = null

    @JvmField internal val participantsData = MediatorLiveData<List<Participant>>().also {
        // A null or empty query searches everybody; one or two characters are not searched.
        it.addSource(queryLiveData, ChangeObserver(this))
    }
    /**
     * Read-only view for observers; as with any MediatorLiveData, queryLiveData only feeds
     * participantsData while that has an active observer.
     */
    val participants: LiveData<List<Participant>> = participantsData

    var searchJob: Job? = null

    /**
     * Builds a new list instead of editing the current one. Example: current [A, B] with page [C]
     * gives [C, A, B] when isInitial is true and [A, B, C] when false. Uses setValue, so it must
     * run on the main thread.
     */
    internal fun mergeResults(data: RankingPagedCollection, isInitial: Boolean) {
        val newList = data.participants
        val currentList = (participantsData.value ?: emptyList()).toList()

        val merged = if (isInitial) newList + currentList else currentList + newList

        participantsData.value = merged
    }

    fun getResultsForQuery(query: String, instant: Boolean) {
        // Cancelling first leaves only the newest call running; a non-instant call replaced during
        // its 500 ms delay never sends a request or reaches showLoading.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            if (!instant) {
                // throttle user requests
                delay(500)
            }
            showLoading()

            // A missing saved filter becomes an empty filter map in the request below.
            val filter = rankingRepository.rankingFilterDao.getFilter(filterId)
            val selectedRaceId = raceId.value ?: -1L

            // fetch and merge new data with existing data
            apiCall(RetrieveResultsForQueryContinuation(rankingRepository, selectedRaceId, filterId, query, filter?.filters ?: mapOf(), null)).dataOrNull?.also { data ->
                this@SearchRankingViewModel.nextPageUrl = data.pagination?.links?.next
                // The page is then merged with isInitial = false, so it is appended after whatever
                // participantsData holds once this call returns.
                ViewUtils.setEmptyList(participantsData)
                mergeResults(data, isInitial = false)
            }
            // Also reached when the request yields no data, since a null result only skips the
            // update block.
            hideLoading()
        }
    }

    /** [getResultsForQuery] as the lambda groups' search case calls it; no query searches for all. */
    fun search(query: String?, instant: Boolean) = getResultsForQuery(query.orEmpty(), instant)

    companion object {
        /** [mergeResults] in the static form the paging blocks call. */
        fun mergeResults(viewModel: SearchRankingViewModel, data: RankingPagedCollection, isInitial: Boolean) =
            viewModel.mergeResults(data, isInitial)
    }
}
