/*
 * Collects events for search into eventsData, which is exposed read-only as events. getEvents
 * replaces the list with the first page, and addPage appends pages and keeps the latest
 * pagination. Changes to query reach the mediator through ChangeObserver.
 */
package nu.veldezo.event_core.feature.events_search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ext.apiCall
import app.article.bind.ChangeObserver
import app.ext.dataOrNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.ext.setEmptyList
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.PagedCollection
import nu.veldezo.shared.data.model.Pagination
import app.repository.EventRepository
import viewmodel.BaseViewModel

class SearchEventsViewModel(val repository: EventRepository) : BaseViewModel() {

    var pagination: Pagination? = null
        private set

    @JvmField
    var loadJob: Job? = null

    val query = MutableLiveData<String>()

    @JvmField
    val eventsData = MediatorLiveData<List<Event>>().apply {
        addSource(query, ChangeObserver(this@SearchEventsViewModel))
    }

    val events: LiveData<List<Event>> = eventsData

    init {
        getEvents()
    }

    fun getEvents() {
        // Cancelling first stops an older load from adding its page after a newer load has reset
        // the list.
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            preload()
            repository.retrieveAll().dataOrNull?.also {
                // The list is emptied only when new data has arrived, so a failed load keeps the
                // old results.
                eventsData.setEmptyList()
                addPage(it)
            }
            postLoad()
        }
    }

    /** [getEvents] under the name the query observer calls it by. */
    fun loadEvents() = getEvents()

    fun addPage(data: PagedCollection<Event>) {
        pagination = data.pagination
        // For example, 20 shown events plus a page of 20 give a new 40-item list, which is
        // assigned as a fresh value.
        val list = eventsData.value?.toMutableList() ?: ArrayList()
        list.addAll(data.collection)
        eventsData.value = list
    }
}
