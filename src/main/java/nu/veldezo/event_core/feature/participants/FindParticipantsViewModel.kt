/*
 * Keeps the state behind the race-filtered participant list. A race id written to searchQuery
 * passes through a 200 ms debounce, and each settled value clears the list and launches a
 * coroutine for that race's participants. Pages come back through appendParticipants, which stores
 * pagination and either appends the page or replaces the list. The fragment reads pagination when
 * participants emits, to decide whether more pages exist.
 */
package nu.veldezo.event_core.feature.participants

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.article.bind.ArticleDataSource
import app.ext.debounce
import app.participants2.raceParticipantsCoroutine
import kotlinx.coroutines.launch
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import viewmodel.BaseViewModel
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination

class FindParticipantsViewModel(
    val raceRepository: RaceRepository,
    private val participantsRepository: ParticipantsRepository,
    profileRepository: ProfileRepository,
    val useCase: ArticleDataSource,
) : BaseViewModel() {

    /**
     * Holds the selected race id, where -1 means every race.
     */
    val searchQuery = MutableLiveData<Long>()
    val debouncedQuery: LiveData<Long> = searchQuery.debounce(viewModelScope, 200L)

    // The names the race chips and the race loader use.
    val queryTrigger get() = searchQuery
    val participantRepository get() = raceRepository

    /**
     * Holds the pagination of the last page received and is replaced on each append.
     */
    var pagination: Pagination? = null

    val races: LiveData<List<Race>> = raceRepository.observeRaces()

    /**
     * It is private so only this class writes the list, and it is exposed read-only as
     * participants.
     */
    private val participantsSource = MediatorLiveData<List<Participant>>()
    val participants: LiveData<List<Participant>> = participantsSource

    init {
        // The returned value is not kept
        profileRepository.profile.distinctUntilChanged()
        // A MediatorLiveData observes its sources only while it has an active observer, so queries
        // load only while the fragment watches participants.
        participantsSource.addSource(debouncedQuery) {
            participantsSource.setValue(listOf())
            // Then the settled race's first page loads; -1 stands for every race.
            viewModelScope.launch { raceParticipantsCoroutine(it?.takeIf { id -> id != -1L }) }
        }
    }

    /**
     * For example, with 20 rows shown, a page of 20 with fresh=false gives 40 rows, while the same
     * page with fresh=true gives 20. It calls setValue, so it must run on the main thread.
     */
    fun appendParticipants(pagedCollection: PagedCollection<Participant>, fresh: Boolean) {
        pagination = pagedCollection.pagination

        val newParticipants = pagedCollection.data
        // Clearing first leaves currentList empty below, so a fresh page replaces the rows instead
        // of being appended.
        if (fresh) {
            participantsSource.setValue(listOf())
        }

        // The rows are copied into a new list so that each emission is a new instance, and a null
        // value before the first page counts as empty.
        val currentList = participantsSource.value?.toMutableList() ?: mutableListOf()
        currentList.addAll(newParticipants)
        participantsSource.setValue(currentList)
    }
}
