package app.viewholders

import nu.veldezo.event_core.data.model.ListShortcut

/**
 * Forwards shortcut clicks from the nested shortcut list to [owner]
 */
class ShortcutClickListener(val owner: ShortcutListViewHolder) : (ListShortcut) -> Unit {

    /**
     * Holds the holder itself, so the nested adapter reaches onShortcutClick through it.
     */
    override fun invoke(shortcut: ListShortcut) {
        owner.onShortcutClick(shortcut)
    }
}
