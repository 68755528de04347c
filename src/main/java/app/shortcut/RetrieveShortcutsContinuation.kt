/*
 * Fetches shortcuts and caches them under the selected event id, between the view model's request
 * start and finish hooks.
 */
package app.shortcut

import app.event.EventSelection
import app.event.model.ListShortcutsCache
import app.ext.dataOrNull
import nu.veldezo.event_core.feature.shortcut.ShortcutListViewModel

suspend fun ShortcutListViewModel.retrieveShortcuts() {
    onRequestStarted()

    shortcutRepository.getShortcuts().dataOrNull()
        ?.let { shortcutRepository.listShortcutsCacheDao.insert(ListShortcutsCache(EventSelection.selectedEventId, it)) }

    // This is also reached when dataOrNull gives null, so the finish hook follows an empty result
    // too.
    onRequestFinished()
}
