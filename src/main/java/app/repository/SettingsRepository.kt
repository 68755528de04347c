package app.repository

import app.cache.dao.AnonymousSettingsDao
import app.event.EventSelection
import app.event.model.AnonymousSettings
import app.service.SettingsService
import nu.veldezo.event_core.data.model.EventSettings

class SettingsRepository(
    private val settingsService: SettingsService,
    private val anonymousSettingsDao: AnonymousSettingsDao
) {
    /**
     * Posts the map for the selected event, caches the returned settings, then returns them; a
     * failed post caches nothing.
     */
    suspend fun updateAnonymousSettings(map: Map<String, Boolean>): EventSettings {
        val settings =
            settingsService.postAnonymousUserSettings(map, EventSelection.selectedEventId)

        anonymousSettingsDao.putSettings(AnonymousSettings(EventSelection.selectedEventId, settings))

        return settings
    }
}
