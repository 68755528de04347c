/*
 * Holds the notification list, the loading flag and the pagination for NotificationsFragment. The
 * list is fed from the selected event's notifications cache in the database through a
 * MediatorLiveData, which the fragment also writes when it appends pages. On creation a network
 * refresh runs and stores the response's pagination here.
 */
package nu.veldezo.event_core.feature.notifications

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.article.bind.ArticleDataSource
import app.event.EventSelection
import app.ext.debounce
import app.notifications.NotificationsLoader
import app.repository.NotificationsRepository
import viewmodel.BaseViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Notification
import nu.veldezo.shared.data.model.Pagination

class NotificationsViewModel @ViewModelInject constructor(
    val repository: NotificationsRepository,
    val dataSource: ArticleDataSource
) : BaseViewModel() {

    /**
     * Written by the initial load and by the fragment's onScrollEnd; while it is null, scroll ends
     * fetch nothing.
     */
    @JvmField var pagination: Pagination? = null

    val notificationsData: MediatorLiveData<List<Notification>>
    val notifications: LiveData<List<Notification>>

    init {
        // A missing cache row becomes an empty list, so this source never delivers null; the
        // result then goes through debounce on viewModelScope with 200L.
        val cachedNotifications = (repository.poiCacheDao.getNotificationsCache(EventSelection.getSelectedEventId())
            .map { it?.notifications ?: emptyList() })
            .debounce(viewModelScope, 200L)

        notificationsData = MediatorLiveData<List<Notification>>().apply {
            // Each cache emission replaces the whole list, including any pages that onScrollEnd
            // appended.
            addSource(cachedNotifications) { value = it }
        }
        // The same object, exposed only as read-only LiveData.
        notifications = notificationsData

        viewModelScope.launch {
            loading.postValue(true)

            try {
                // Only pagination is kept from this response; the list itself changes here only
                // through the cache source.
                val response = repository.refreshNotifications()
                pagination = response.pagination
            } catch (e: CancellationException) {
                // Rethrown, so cancellation of viewModelScope is not swallowed by the catch below.
                throw e
            } catch (e: Exception) {
                // Pagination stays null; a later refresh can load the list again.
            } finally {
                loading.postValue(false)
            }
        }
    }

    /** Loads the list again and marks it read (pull-to-refresh, and a return to the screen). */
    fun refresh() = viewModelScope.launch { NotificationsLoader(this@NotificationsViewModel).load() }
}
