package app.shortcut

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.shortcut.ShortcutListViewModel

suspend fun ShortcutListViewModel.retrieveShortcuts() {
    onRequestStarted()

    shortcutRepository.getShortcuts().dataOrNull()

    // Runs after the fetch whether or not data came back.
    onRequestFinished()
}
