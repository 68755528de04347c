/*
 * Turns an index callback into an IMAGE button click on the adapter; the index is ignored.
 */
package app.settings3

import nu.veldezo.event_core.data.model.SettingsButtonAction

class ImageActionHandler(private val callbacks: SettingsAdapter) : (Int) -> Unit {
    override fun invoke(index: Int) {
        callbacks.onButtonClick(SettingsButtonAction.IMAGE)
    }
}
