package app.event.callbacks

import app.ext.apiCall
import app.ext.dataOrNull
import app.repository.retrieveEventsForQuery
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_search.SearchEventsViewModel
import nu.veldezo.shared.data.model.PagedCollection
import app.navigation.ViewUtils

/**
 * Waits briefly, then loads the first page of events matching the query and
 * replaces the current results with it.
 */
suspend fun eventsForQuery(model: SearchEventsViewModel, query: String) {
    // Every call waits 500 ms before the request starts.
    delay(500L)
    model.startLoading()
    apiCall { model.repository.retrieveEventsForQuery(query) }.dataOrNull<PagedCollection<Event>>()
        ?.also {
            // Old results are cleared only once a page arrives, so a failed request keeps them.
            ViewUtils.setEmptyList(model.eventsData)
            model.addPage(it)
        }
    // Loading ends whether or not a page was returned.
    model.finishLoading()
}

/**
 * [eventsForQuery] as a block for viewModelScope.launch, as the query observer starts it. The last
 * constructor argument is the caller's continuation and is not used.
 */
class EventsForQueryCoroutine(
    private val model: SearchEventsViewModel,
    private val query: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = eventsForQuery(model, query)
}
