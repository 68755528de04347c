/*
 * Forwards the action of a tapped value row to the adapter's button-click handler.
 */
package app.settings3

import app.event.model.ScreenItem

class ListItemChoiceHandler(private val callbacks: SettingsAdapter) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The row at this index must be a ValueButtonItem, or the cast throws ClassCastException.
        val item = callbacks.items[index] as ScreenItem.ValueButtonItem
        callbacks.onButtonClick(item.action)
    }
}
