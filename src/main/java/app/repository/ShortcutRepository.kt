package app.repository

import app.cache.dao.ListShortcutsCacheDao
import app.cache.dao.ShortcutDao
import app.event.EventSelection
import app.event.model.ListShortcutsCache
import app.service.ShortcutService

class ShortcutRepository(
    private val listShortcutsCacheDao: ListShortcutsCacheDao,
    private val shortcutsDao: ShortcutDao,
    private val shortcutService: ShortcutService
) {

    /**
     * A failed fetch throws before anything is inserted.
     */
    suspend fun retrieveShortcut(shortcutId: Long) {
        val shortcut = shortcutService.getShortcut(shortcutId, EventSelection.selectedEventId)
        shortcutsDao.insert(shortcut)
    }

    /**
     * The fetch always uses the selected event; eventId only keys the cached list entry.
     */
    suspend fun retrieveShortcuts(eventId: Long) {
        val shortcut = shortcutService.getShortcuts(EventSelection.selectedEventId)
        listShortcutsCacheDao.insert(ListShortcutsCache(eventId, shortcut))
    }
}
