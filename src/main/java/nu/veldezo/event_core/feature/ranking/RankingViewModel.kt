/*
 * Holds the state of a ranking screen. The race and ranking the user selects drive LiveData chains
 * that observe the stored race, ranking and filter. Coroutine loaders in viewModelScope fetch
 * rankings and results, falling back to local storage when a request yields no data. Selecting a
 * race clears the ranking and loadRankings fills the ranking list. Results for the chosen ranking
 * replace the participant list, and mergeParticipants can add further pages before or after it.
 * Each results load and participant-stats request cancels the one before it through a stored Job,
 * so only the latest writes its values.
 */
package nu.veldezo.event_core.feature.ranking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.article.bind.ArticleDataSource
import app.event.EventSelection
import app.ext.dataOrNull
import app.ext.editPreferences
import app.ext.mirror
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import app.ext.setEmptyList
import app.event.model.ParticipantStats
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Ranking
import nu.veldezo.event_core.data.model.RankingPagedCollection
import app.preferences.AppPreferences
import app.ranking.RankingViewModelObserver
import app.ranking.rankingRacesJob
import app.ranking.sendClickRace
import app.repository.RaceRepository
import app.repository.RankingRepository
import utils.combineLatest
import viewmodel.BaseViewModel

class RankingViewModel(
    internal val raceDataSource: RaceRepository,
    internal val rankingDataSource: RankingRepository,
    @JvmField internal val settings: ArticleDataSource
) : BaseViewModel() {
    /**
     * Written by the races loader, while screens read races, which skips a list equal to the one
     * already emitted.
     */
    internal val mutableRaces = MutableLiveData<List<Race>>()
    val races: LiveData<List<Race>> = mutableRaces.distinctUntilChanged()

    /**
     * Only selectRace writes this; raceId drops repeated ids, so observers see a race change once.
     */
    private val raceIdInput = MutableLiveData<Long?>()
    val raceId: LiveData<Long?> = raceIdInput.distinctUntilChanged()
    /**
     * Follows the current race id; a null id is still passed to the repository, as -1.
     */
    @JvmField
    val selectedRace = raceId.switchMap {
        raceDataSource.observeRace(it ?: -1).distinctUntilChanged()
    }

    private val mutableRankings = MutableLiveData<List<Ranking>>()
    val rankings: LiveData<List<Ranking>> = mutableRankings.distinctUntilChanged()

    /**
     * Written by selectRace, which clears it, and by setDefaultRanking.
     */
    private val rankingIdInput = MutableLiveData<Long?>()
    @JvmField val rankingId: LiveData<Long?> = rankingIdInput.distinctUntilChanged()
    @JvmField
    val selectedRanking = rankingId.switchMap {
        rankingDataSource.rankingsDao.observeRanking(it ?: -1)
    }
    @JvmField
    val filter = rankingId.switchMap {
        rankingDataSource.rankingFilterDao.observeFilter(it ?: -1).distinctUntilChanged()
    }
    /**
     * True only when a filter row exists and its filters are neither null nor empty.
     */
    val hasActiveFilter = filter.map { it != null && !it.filters.isNullOrEmpty() }

    /**
     * True only once both a race and a ranking are selected.
     */
    val hasSelection = raceId.combineLatest(rankingId).map { it.first != null && it.second != null }

    @JvmField val mutableParticipants = MediatorLiveData<List<Participant>>().apply {
        // A change to the filter or the selected ranking reloads results; see RankingViewModelObserver.
        addSource(filter, RankingViewModelObserver(this@RankingViewModel, 0))
        addSource(selectedRanking, RankingViewModelObserver(this@RankingViewModel, 1))
    }
    val participants: LiveData<List<Participant>> = mutableParticipants

    /**
     * Filled by loadResults from the participant named in the results' metadata.
     */
    @JvmField val participantInput = MutableLiveData<Participant?>()
    val selectedParticipant: LiveData<Participant?> = participantInput
    val hasSelectedParticipant = selectedParticipant.map { it != null }

    @JvmField
    internal val mutableRaceState =
        MediatorLiveData<Pair<ParticipantStats?, RaceState?>>().apply {
            addSource(selectedParticipant.combineLatest(selectedRace), RankingViewModelObserver(this@RankingViewModel, 2))
        }
    val raceState: LiveData<Pair<ParticipantStats?, RaceState?>> = mutableRaceState

    @JvmField var selectedSlug: String? = null

    var rankingName: String? = null
    /**
     * Next-page link of the last results, from the request or the cache; null when neither carries
     * one.
     */
    @JvmField var nextPageLink: String? = null

    /**
     * Kept so a new loadResults can cancel a results load still running.
     */
    var resultsJob: Job? = null

    /**
     * Kept so a new participant or race pair cancels the stats request of the previous pair.
     */
    @JvmField
    internal var pendingJob: Job? = null

    private val mutableLoading = MutableLiveData(false)
    override val loading = mutableLoading.mirror()

    /**
     * The races are requested as soon as the model is created.
     */
    init {
        viewModelScope.launch { loadRankingRaces() }
    }

    fun loadRankings(raceId: Long) {
        viewModelScope.launch {
            awaitLoading()
            // Falls back to the locally stored rankings when the request fails
            val rankings = rankingDataSource.retrieveRankings(raceId)
                .dataOrNull() ?: rankingDataSource.rankingsDao.getRankings(raceId)
            mutableRankings.value = rankings

            // With no rankings no results load follows, so the list is cleared and loading ends
            // here; otherwise loadResults stops it.
            if (rankings.isEmpty()) {
                mutableParticipants.setEmptyList()
                stopLoading()
            }
        }
    }

    fun loadResults(
        raceId: Long,
        rankingId: Long,
        filters: Map<String, String>
    ) {
        // Cancelling first keeps a slower earlier request from overwriting newer results.
        resultsJob?.cancel()
        resultsJob = viewModelScope.launch {
            awaitLoading()
            // Falls back to the cached results of the selected event when the request fails
            val rankings = (rankingDataSource.retrieveResults(raceId, rankingId, filters)
                .dataOrNull() ?: rankingDataSource.rankingsCacheDao.getRankingsCache(rankingId, EventSelection.selectedEventId)?.rankings)

            nextPageLink = rankings?.pagination?.links?.next
            participantInput.value = rankings?.meta?.participant
            rankingName = rankings?.meta?.name
            // replace = true discards earlier pages, so the list holds only this first page.
            mergeParticipants(rankings, prepend = false, replace = true)
            stopLoading()
        }
    }

    /**
     * Reacts only to non-null values and does nothing until both a race and a ranking are
     * selected; it always asks with no filters.
     */
    private fun mapParticipants() = Observer<Any?> {
        if (it != null)
            loadResults(
                raceId.value ?: return@Observer,
                rankingId.value ?: return@Observer,
                mutableMapOf()
            )
    }

    /**
     * Needs both a participant and a race; if either is null the launched job ends without
     * changing raceState.
     */
    private fun mapRaceState(): Observer<Pair<Participant?, Race?>> = Observer {
        pendingJob?.cancel()
        pendingJob = viewModelScope.launch {
            val result =
                raceDataSource.retrieveParticipant(it.first ?: return@launch, it.second ?: return@launch)
                    .dataOrNull()
            mutableRaceState.value = result
        }
    }

    private suspend fun loadRankingRaces() {
        rankingRacesJob()
    }

    // prepend puts the new participants before the current ones, replace clears the current ones first
    fun mergeParticipants(
        rankings: RankingPagedCollection?,
        prepend: Boolean,
        replace: Boolean
    ) {
        // Null rankings add nothing, so with replace the list simply becomes empty.
        val participants = (rankings?.participants ?: emptyList())

        // Example: current [A, B], new [C]. With replace the result is [C]; prepend gives [C, A,
        // B]; otherwise [A, B, C].
        if (replace) mutableParticipants.value = emptyList()
        val result = mutableParticipants.value?.toMutableList() ?: mutableListOf()
        val listToAdd = mutableListOf<Participant>()
        if (prepend) {
            listToAdd.addAll(participants)
            listToAdd.addAll(result)
        } else {
            listToAdd.addAll(result)
            listToAdd.addAll(participants)
        }

        mutableParticipants.value = listToAdd
    }

    /**
     * With a race selected its rankings are reloaded; otherwise the races are.
     */
    fun reload() {
        val raceId = raceId.value

        if (raceId != null) loadRankings(raceId)
        else viewModelScope.launch {
            loadRankingRaces()
        }
    }

    fun selectRace(raceId: Long?) {
        // The old ranking is cleared before the new race is set, so rankingId never names a
        // ranking of the previous race while raceId holds the new one. Picking the same race keeps
        // the ranking but still reloads rankings.
        if (raceId != raceIdInput.value) rankingIdInput.value = null

        raceIdInput.value = raceId
        if (raceId != null) loadRankings(raceId)
    }

    /**
     * The choice is saved as the last viewed ranking before it is selected; null clears both.
     */
    fun setDefaultRanking(rankingId: Long?) {
        AppPreferences.defaultPreferences.editPreferences(
            action = AppPreferences.SaveLastViewedRankingEdit(rankingId)
        )
        rankingIdInput.value = rankingId
    }

    /** The screen's page-view logger, under the name the ranking list starts it by. */
    val refresher get() = settings

    /** The rankings' loading state, under the name the ranking list's pull-to-refresh observes. */
    val isLoadingRankings get() = loading

    /** Set once the linked participant's page is shown, so the list scrolls to them. */
    @JvmField val mutableLoading2 = MutableLiveData<Boolean>()

    /** A pull to refresh: the selected race's rankings again, or the races when none is selected. */
    fun loadRankings(invalidate: Boolean) = reload()

    fun loadRaces() {
        viewModelScope.launch { loadRankingRaces() }
    }

    /** A race picked in the race list is logged with its title. */
    suspend fun onRaceSelected(raceId: Long) = sendClickRace(raceId)

    /** Loading starts before the races are asked for. */
    internal suspend fun loadSettings() = awaitLoading()

    /** With no race no ranking loads, so the list is cleared and loading is stopped here. */
    internal suspend fun loadingEvents() {
        // Clears the participants the same way loadRankings does for an empty ranking list.
        mutableParticipants.setEmptyList()
        stopLoading()
    }
}
