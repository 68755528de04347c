/*
 * Holds the participant search results as one growing list. getParticipantsForQuery cancels any
 * running search, waits 500 ms unless told to skip, fetches the first page and replaces the list;
 * appendPage adds later pages and stores their pagination. The search job, pagination and list are
 * shared by these calls.
 */
package nu.veldezo.event_core.feature.participants

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.article.bind.ChangeObserver
import app.ext.dataOrNull
import app.participants2.searchParticipantsPageCoroutine
import app.repository.ParticipantsRepository
import viewmodel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination

@HiltViewModel
class SearchParticipantsViewModel @Inject constructor(
    val repository: ParticipantsRepository
) : BaseViewModel() {

    val query = MutableLiveData<String>()

    private var pagination: Pagination? = null

    private val _participants = MediatorLiveData<List<Participant>?>().apply {
        addSource(query, ChangeObserver(this@SearchParticipantsViewModel))
    }
    val participantResults = _participants as LiveData<List<Participant>?>

    private var searchJob: Job? = null

    // The names the query observer, the search field and the next-page loader use.
    fun searchParticipants(term: String?, skipDelay: Boolean) = getParticipantsForQuery(term.orEmpty(), skipDelay)

    fun query(text: String) {
        query.value = text
    }

    val paginationData get() = pagination

    suspend fun load(link: String) = searchParticipantsPageCoroutine(link)

    /**
     * Loads the unfiltered first page at once, with no wait.
     */
    init {
        getParticipantsForQuery("", true)
    }

    // Cancels the running search and replaces the results with the first page for the term
    fun getParticipantsForQuery(term: String, skipDelay: Boolean) {
        // Cancelling makes the wait a debounce: a new term within 500 ms stops the earlier search
        // before it reaches the repository.
        searchJob?.cancel()

        searchJob = viewModelScope.launch {
            showLoading()

            if (!skipDelay) {
                delay(500)
            }

            repository.searchParticipants(term).dataOrNull()?.let {
                // Emptying first makes the first page replace old results; a failed search leaves
                // the shown results unchanged.
                _participants.value = listOf()
                appendPage(it)
            }

            hideLoading()
        }
    }

    fun appendPage(response: PagedCollection<Participant>) {
        pagination = response.pagination
        // Copies and grows the current list, e.g. 20 shown items plus a 20-item page gives 40; a
        // null list starts empty.
        _participants.value = (_participants.value?.toMutableList() ?: mutableListOf()).apply { addAll(response.items) }
    }
}
