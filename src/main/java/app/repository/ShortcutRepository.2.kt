package app.repository

import api.apiCall
import app.cache.dao.AnonymousSettingsDao
import app.cache.dao.ContactInfoDao2
import app.event.EventSelection
import service.ShortcutService

class ShortcutRepository(
    private val listShortcutsCacheDao: ContactInfoDao2,
    private val shortcutsDao: AnonymousSettingsDao,
    private val shortcutService: ShortcutService
) {

    suspend fun getShortcuts(eventId: Long = EventSelection.selectedEventId) = apiCall {
        // Failures are returned as a Result, and the shortcuts are never cached.
        val shortcuts = shortcutService.getShortcuts()
        shortcuts
    }
}
