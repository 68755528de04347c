/*
 * Runs a notifications fetch and a read-all call between beginLoading and endLoading, keeping only
 * the fetched pagination.
 */
package app.notifications

import app.ext.apiCall
import app.ext.dataOrNull
import nu.veldezo.event_core.feature.notifications.NotificationsViewModel

class NotificationsLoader(
    private val model: NotificationsViewModel
) {

    suspend fun load() {
        model.beginLoading()

        // Retrieve the notifications; the response holds the pagination
        val notifications = apiCall { model.repository.retrieveNotifications() }.dataOrNull
        // Set the pagination
        notifications?.let { model.pagination = it.pagination }

        // The result is dropped; endLoading still runs when either call yields null.
        apiCall { model.repository.sendReadAll() }.dataOrNull

        model.endLoading()
    }
}
