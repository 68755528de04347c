/*
 * Handles a shortcut tap. Shortcuts with directions report their type to the settings store and
 * then navigate. Without directions, only "url" shortcuts do anything, and they open their url.
 */
package explore

import app.ext.openUrl
import navigation.navigate
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.feature.explore.ExploreFragment

class ShortcutClickLambda(private val fragment: ExploreFragment) : Function1<ListShortcut, Unit> {
    override fun invoke(shortcut: ListShortcut) {
        val directions = shortcut.directions
        // A shortcut without directions is not tracked; a url shortcut opens its url.
        if (directions != null) {
            // Types other than the four listed still navigate but report nothing. "custom" also
            // passes the shortcut's id and title.
            when (shortcut.type) {
                "custom" -> fragment.viewModel.settingsStore.openCustomShortcut(shortcut.id, shortcut.title)
                "program" -> fragment.viewModel.settingsStore.openProgramShortcut()
                "contact" -> fragment.viewModel.settingsStore.openContactShortcut()
                "selfie" -> fragment.viewModel.settingsStore.openSelfieShortcut()
            }

            fragment.navController navigate directions
        } else if (shortcut.type == "url") {
            openUrl(fragment, shortcut.url)
        }
    }
}
