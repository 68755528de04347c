package app.timeline

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.timeline.TimelineViewModel

/**
 * [retrieveNextPageLambda] as a block for viewModelScope.launch: appends the page behind [next]. The last
 * constructor argument is the caller's continuation and is not used.
 */
class LoadNextPageCoroutine(
    private val viewModel: TimelineViewModel,
    private val next: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        retrieveNextPageLambda(viewModel, next)
    }
}
