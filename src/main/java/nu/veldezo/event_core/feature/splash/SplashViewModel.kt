package nu.veldezo.event_core.feature.splash

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.article.bind.ArticleDataSource
import filter2.EventFilterState
import app.event.EventSelection
import app.ext.dataOrNull
import app.preferences.AppPreferences
import app.repository.EventRepository
import viewmodel.BaseViewModel

class SplashViewModel(
    private val eventRepository: EventRepository,
    private val eventConfigBridge: EventFilterState,
    val analytics: ArticleDataSource,
) : BaseViewModel() {

    /**
     * Emits exactly one StartupState, computed once the LiveData gets an active observer.
     */
    fun checkSelectedEvent(intent: Intent): LiveData<StartupState> = liveData {
        emit(resolveStartupState(intent))
    }

    /**
     * Determines the app's startup destination from local state first, then selects a likely event.
     *
     * Order:
     * 1. Store the event id from the deep link query, or else from the intent extras.
     * 2. Use the previously selected event from local storage.
     * 3. When [EventFilterState.isOnlyFavorites] is set, go to [StartupState.Configured].
     * 4. Fetch events and continue automatically only when the pagination reports exactly one event.
     */
    suspend fun resolveStartupState(startIntent: Intent): StartupState {
        // A missing or non-numeric query value gives null, which falls through to the intent
        // extras.
        val urlEventId = startIntent.data?.getQueryParameter("event_id")?.toLongOrNull()
        // -1 is the "no event" marker, so it never overwrites a stored selection.
        urlEventId?.let { if (it != -1L) AppPreferences.selectedEventId = it }

        // A parseable link id takes priority, and the extras are ignored.
        if (urlEventId == null) {
            val notificationEventId = startIntent.extras
                ?.getString("event_id")
                ?.toLongOrNull()
            notificationEventId?.let { if (it != -1L) AppPreferences.selectedEventId = it }
        }

        val selectedEventId = AppPreferences.selectedEventId.takeIf { it != -1L }
        if (selectedEventId != null) {
            return retrieveEvent(selectedEventId)
        }

        if (eventConfigBridge.isOnlyFavorites) {
            return StartupState.Configured
        }

        // isOnlyFavorites was false at the check above, so a failed request or any total other
        // than 1 normally ends in Unconfigured.
        return when (val eventResponse = eventRepository.retrieveEvents().dataOrNull()) {
            null -> defaultState()
            else -> if (eventResponse.pagination?.total == 1) StartupState.EventFound(eventResponse.data[0].eventId) else defaultState()
        }
    }

    /** [resolveStartupState] under the name its coroutine calls. */
    suspend fun getStartupState(startIntent: Intent): StartupState = resolveStartupState(startIntent)

    private suspend fun retrieveEvent(eventId: Long): StartupState {
        // The locally stored event is tried first, and the network only when it is absent.
        val event = eventRepository.getEvent(eventId) ?: eventRepository.retrieveEvent(eventId).dataOrNull()
        return if (event != null) {
            EventSelection.selectEvent(event)

            StartupState.EventFound(eventId = event.eventId)
        } else {
            defaultState()
        }
    }

    private fun defaultState(): StartupState {
        return if (eventConfigBridge.isOnlyFavorites) {
            StartupState.Configured
        } else {
            StartupState.Unconfigured
        }
    }

}
