/*
 * Fetches the next timeline page from its URL, stores that page's pagination on the view model,
 * and appends its updates after those already shown. If the call yields no data, nothing changes;
 * if no timeline is loaded yet, only the pagination is updated.
 */
package app.timeline

import app.ext.apiCall
import app.ext.dataOrNull
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.feature.timeline.TimelineViewModel

suspend fun retrieveNextPageLambda(
    viewModel: TimelineViewModel,
    nextPageUrl: String
) = with(viewModel.timelineSource) {

    val holder = apiCall {
        retrieveTimelineWithUrl(nextPageUrl)
    }.dataOrNull() ?: return@with

    viewModel.pagination = holder.pagination

    val newUpdates = holder.updates

    // Append the next page's updates to the timeline already shown
    viewModel.timeline.value?.let { timeline ->

        val updates = mutableListOf<ListUpdate>().apply {
            addAll(timeline.updates)
            addAll(newUpdates)
        }

        viewModel.timelineLive.value = timeline.copy(updates = updates)
    }
}
