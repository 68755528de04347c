package app.repository

import app.event.EventSelection
import app.event.model.AnonymousSettings
import kotlin.coroutines.Continuation
import nu.veldezo.event_core.data.model.EventSettings

suspend fun SettingsRepository.sendAnonymousSettings(
    settings: EventSettings
): EventSettings {
    // The settings the server returns, not the ones sent, are cached under the selected event; a
    // thrown error caches nothing.
    return settingsService.sendSettings(settings, EventSelection.selectedEventId).also {
        anonymousSettingsDao.insert(
            AnonymousSettings(
                EventSelection.selectedEventId,
                it
            )
        )
    }
}

/**
 * [sendAnonymousSettings] as a block for apiCall. The last constructor argument is the caller's
 * continuation and is not used.
 */
class SendAnonymousSettingsSuspend(
    private val repository: SettingsRepository,
    private val settings: EventSettings,
    completion: Continuation<*>?,
) : suspend () -> EventSettings {
    override suspend fun invoke(): EventSettings = repository.sendAnonymousSettings(settings)
}
