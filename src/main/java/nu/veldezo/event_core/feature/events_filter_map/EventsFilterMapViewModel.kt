/*
 * Keeps the event list and its result count for the filter map. A change to the stored filter
 * reloads at once through setFilter. Search text goes through searchEvents, which waits 500 ms and
 * then reloads with the stored filter carrying that text. Each reload cancels the one before it,
 * empties the list and fetches the first page. appendPage appends that page and, on this refresh,
 * adds the selected event if the page lacks it.
 */
package nu.veldezo.event_core.feature.events_filter_map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import email.EmailHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.event.model.EventFilter
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import app.repository.EventRepository
import app.repository.getEvents
import viewmodel.BaseViewModel

class EventsFilterMapViewModel(
    val eventRepository: EventRepository,
    val container: EmailHelper
) : BaseViewModel() {

    /**
     * The debounced search still waiting; each new query cancels it and replaces it.
     */
    private var searchJob: Job? = null

    private var loadJob: Job? = null

    var selectedEventId: Long? = null

    val filter: LiveData<EventFilter?> = container.participantDao.getFilter()

    val query = MutableLiveData<String?>()

    val eventsMutable = MediatorLiveData<List<Event>>().apply {
        addSource(query) { searchEvents(it) }
        addSource(filter) { setFilter(it) }
    }

    val events: LiveData<List<Event>> = eventsMutable

    private val resultCountMutable = MutableLiveData<Int>()
    val resultCount: LiveData<Int> = resultCountMutable

    var pagination: Pagination? = null

    private suspend fun appendPage(
        collection: PagedCollection<Event>,
        refresh: Boolean
    ) {
        pagination = collection.pagination
        var totalCount = pagination?.total ?: 0

        // Builds a new list from the current items plus the page, so the LiveData is handed a
        // fresh instance.
        val events = ArrayList(eventsMutable.value ?: emptyList()).apply {
            addAll(collection.items)
        }

        eventsMutable.value = events

        // Let's make sure the selected event is always in the result
        // on an initial load.
        if (refresh && eventsMutable.value?.any { it.eventId == selectedEventId } == false) {
            selectedEventId?.let {
                eventRepository.getEvent(it)
            }?.let {
                // Example: total 20, and a page of 10 lacks selected event 7. If getEvent(7)
                // returns it, the list has 11 items and the count is 21. If getEvent returns null,
                // nothing is added.
                totalCount++
                eventsMutable.value = ArrayList(eventsMutable.value ?: emptyList()).apply {
                    add(it)
                }
            }
        }

        resultCountMutable.value = totalCount
    }

    /**
     * A page from the filter or from the next link: a first page of a search without criteria
     * keeps the selected event in the list, a further page only appends.
     */
    internal suspend fun processPage(page: PagedCollection<Event>, isBackground: Boolean) =
        appendPage(page, refresh = isBackground)

    /** Sets the search text; the list follows it through [query]. */
    fun search(query: String?) {
        this.query.value = query
    }

    fun searchEvents(query: String?) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // A query that arrives within 500 ms cancels this job before it loads anything.
            delay(500)

            val filter = filter.value ?: EventFilter()

            filter
                .copy(query = query)
                .let {
                    setFilter(it)
                }
        }
    }

    private fun setFilter(filter: EventFilter?) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Cleared first so appendPage builds on an empty list rather than on the previous
            // results.
            eventsMutable.value = emptyList()
            appendPage(eventRepository.getEvents(filter ?: EventFilter()), true)
        }
    }
}
