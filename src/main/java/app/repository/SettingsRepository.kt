/*
 * Posts anonymous-user setting flags for the currently selected event to the settings service,
 * caches the returned settings locally under that event id, and hands them back.
 */
package app.repository

import app.api.SettingsService
import app.cache.dao.EventDao
import app.event.EventSelection
import app.event.model.AnonymousSettings
import nu.veldezo.event_core.data.model.EventSettings

class SettingsRepository(
    val settingsService: SettingsService,
    val anonymousSettingsDao: EventDao
) {
    /** [anonymousSettingsDao] under the name MainViewModel reads. */
    val settingsDao: EventDao get() = anonymousSettingsDao

    suspend fun updateAnonymousSettings(map: Map<String, Boolean>): EventSettings {
        val settings =
            settingsService.postAnonymousUserSettings(map, EventSelection.selectedEventId)

        // Cached only after the post succeeds, so a failed request leaves the stored settings
        // unchanged.
        anonymousSettingsDao.putSettings(AnonymousSettings(EventSelection.selectedEventId, settings))

        return settings
    }
}
