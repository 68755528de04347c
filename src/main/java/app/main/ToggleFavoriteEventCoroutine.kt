package app.main

import app.ext.dataOrNull
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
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

/**
 * [toggleFavoriteEvent] as a block for viewModelScope.launch. The last constructor argument is the
 * caller's continuation and is not used.
 */
class ToggleFavoriteEventCoroutine(
    private val viewModel: MainViewModel,
    private val event: Event,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.toggleFavoriteEvent(event)
}
