/*
 * Backs the events list. Events come straight from the DAO's LiveData, while retrieveEvents
 * launches a repository fetch in viewModelScope and stores the pagination that its callback
 * reports. A fetch starts on construction and again on each refresh.
 */
package nu.veldezo.event_core.feature.events_list

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.shared.data.model.Pagination
import app.repository.EventRepository
import app.repository.retrieveEvents
import app.article.bind.ArticleDataSource
import viewmodel.BaseViewModel

class EventsListViewModel @ViewModelInject constructor(
    val repository: EventRepository,
    val settings: ArticleDataSource
) : BaseViewModel() {

    /**
     * This stays null until the first fetch's callback runs; the fragment reads it to decide
     * whether more pages exist.
     */
    var pagination: Pagination? = null

    val events: LiveData<List<Event>> = repository.eventDao.getEvents()

    init {
        retrieveEvents()
    }

    fun retrieveEvents() = viewModelScope.launch {
        repository.retrieveEvents { pagination ->
            this@EventsListViewModel.pagination = pagination
        }
    }

}
