/*
 * Pairs an event id with that event's list of shortcuts.
 */
package app.event.model

import nu.veldezo.event_core.data.model.ListShortcut

data class ListShortcutsCache(
    val eventId: Long,
    val items: List<ListShortcut>
)
