/*
 * Handles a tap on a shortcut. An item with a navigation target is tracked by its type and then
 * navigated to; otherwise an item of type url opens its url.
 */
package app.shortcut

import app.ext.openUrl
import app.navigation.navigateSafely
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment

class ShortcutListClickHandler(private val fragment: ShortcutListFragment) : (ListShortcut) -> Unit {
    override fun invoke(item: ListShortcut) {
        val action = item.toNavDirections()
        // Items without a navigation target are not tracked; a url item opens its url.
        if (action != null) {
            // Other types navigate without tracking. Custom items also pass their id and subtitle
            // to the tracker.
            when (item.type) {
                "contact" -> fragment.viewModel.tracker.trackContact()
                "program" -> fragment.viewModel.tracker.trackProgram()
                "selfie" -> fragment.viewModel.tracker.trackSelfie()
                "custom" -> fragment.viewModel.tracker.trackCustom(item.id, item.subtitle)
            }

            fragment.navController.value.navigateSafely(action)
        } else if (item.type == "url") {
            fragment.openUrl(item.url)
        }
    }
}
