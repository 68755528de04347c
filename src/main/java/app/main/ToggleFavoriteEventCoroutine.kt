package app.main

import app.ext.dataOrNull
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.main.MainViewModel

suspend fun MainViewModel.toggleFavoriteEvent(
    event: Event
) {
    val result = eventRepository.toggleFavorite(event).dataOrNull()
    // With no result, the previous event value stays in place.
    if (result != null) {
        mutableEvent.value = result
    }
}
