/*
 * Fetches shortcuts from the service and caches them: a single shortcut goes into one DAO, while a
 * full list goes into another, wrapped in a ListShortcutsCache keyed by event id.
 */
package app.repository

import app.api.ShortcutService
import app.cache.dao.AnonymousSettingsDao
import app.cache.dao.ContactInfoDao2
import app.event.EventSelection
import app.event.model.ListShortcutsCache
import app.ext.apiCall

class ShortcutRepository(
    val listShortcutsCacheDao: ContactInfoDao2,
    val shortcutsDao: AnonymousSettingsDao,
    private val shortcutService: ShortcutService
) {

    /**
     * Neither the fetch nor the insert is wrapped here, so errors reach the caller.
     */
    suspend fun retrieveShortcut(shortcutId: Long) {
        val shortcut = shortcutService.getShortcut(shortcutId, EventSelection.selectedEventId)
        shortcutsDao.insert(shortcut)
    }

    /**
     * The fetch uses the selected event, while eventId only keys the cache entry.
     */
    suspend fun retrieveShortcuts(eventId: Long) {
        val shortcut = shortcutService.getShortcuts(EventSelection.selectedEventId)
        listShortcutsCacheDao.insert(ListShortcutsCache(eventId, shortcut))
    }

    /**
     * Returns the list without caching it.
     */
    suspend fun getShortcuts(eventId: Long = EventSelection.selectedEventId) = apiCall {
        val shortcuts = shortcutService.getShortcuts(eventId)
        shortcuts
    }

    /** The explore page's refresh: fetches and caches the selected event's shortcuts, failures as a Result. */
    suspend fun refreshShortcuts() = apiCall { retrieveShortcuts(EventSelection.selectedEventId) }

    /** The detail sheet's name for [retrieveShortcut]. */
    suspend fun fetchShortcut(shortcutId: Long) = retrieveShortcut(shortcutId)
}
