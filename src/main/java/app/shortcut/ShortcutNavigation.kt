package app.shortcut

import nu.veldezo.event_core.data.model.ListShortcut

/**
 * Where a tapped shortcut leads ([ListShortcut.directions]), under the name the list's click handler uses.
 */
fun ListShortcut.toNavDirections() = directions
