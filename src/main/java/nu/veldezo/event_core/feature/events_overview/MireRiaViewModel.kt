/*
 * Drives the events overview screen: overview reads stored data from the DAO, while
 * retrieveOverview asks the repository for a fresh copy and drops the returned data, so the screen
 * sees data only through overview. Creating the model clears the remembered event id, the selected
 * event and the Event tracking, and then starts the first fetch.
 */
package nu.veldezo.event_core.feature.events_overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.article.bind.ArticleDataSource
import app.ext.apiCall
import app.ext.dataOrNull
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.MireRia
import app.preferences.AppPreferences
import app.repository.EventRepository
import app.event.EventSelection
import tracking.Tracker
import viewmodel.BaseViewModel

class MireRiaViewModel(
    val eventsRepository: EventRepository,
    val config: ArticleDataSource
) :
    BaseViewModel() {

    val overview: LiveData<MireRia> = eventsRepository.mireRiaDao.getMireRia()

    init {
        // Forget the previously selected event
        AppPreferences.selectedEventId = null
        val selectedEvent = EventSelection.selectedEvent
        // Writes only when an event is selected, so no null update is pushed when nothing was
        // selected.
        if (selectedEvent.value != null) {
            selectedEvent.value = null
        }
        Tracker.getInstance().clear("Event")
        retrieveOverview()
    }

    fun retrieveOverview() {
        viewModelScope.launch {
            preload()
            apiCall { eventsRepository.retrieveOverview() }.dataOrNull
            postLoad()
        }
    }

    /** [retrieveOverview] under the name the screen's pull-to-refresh calls. */
    fun refresh() = retrieveOverview()

}
