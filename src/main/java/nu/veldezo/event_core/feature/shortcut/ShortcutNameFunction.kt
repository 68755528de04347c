package nu.veldezo.event_core.feature.shortcut

import nu.veldezo.event_core.data.model.Shortcut

/**
 * The title the detail sheet shows for a shortcut.
 */
class ShortcutNameFunction : (Shortcut) -> String {
    override fun invoke(shortcut: Shortcut): String = shortcut.name
}
