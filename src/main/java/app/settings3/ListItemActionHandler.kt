/*
 * Forwards the action of the tapped list row to the adapter's button-click handler.
 */
package app.settings3

import app.event.model.ScreenItem

class ListItemActionHandler(private val callbacks: SettingsAdapter) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The row at this index must be a ButtonItem, or the cast throws ClassCastException.
        val item = callbacks.items[index] as ScreenItem.ButtonItem
        callbacks.onButtonClick(item.action)
    }
}
