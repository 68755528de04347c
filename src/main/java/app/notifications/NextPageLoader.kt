/*
 * Fetches the next notification page for a query and appends its items after those already held,
 * replacing the pagination.
 */
package app.notifications

import app.ext.apiCall
import app.ext.dataOrNull
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.event_core.feature.notifications.NotificationsViewModel

class NextPageLoader(
    private val model: NotificationsViewModel,
    private val query: String
) {

    suspend fun load() {
        // Load next page
        apiCall { model.repository.loadNextPage(query) }.dataOrNull?.let {
            model.pagination = it.pagination
            // Assigning one new list gives observers a single update; a null result changes
            // nothing.
            model.notificationsData.value = mutableListOf<Notification>().apply {
                addAll(model.notifications.value.orEmpty())
                addAll(it.items)
            }
        }
    }
}
