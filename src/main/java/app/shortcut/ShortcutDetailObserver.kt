/*
 * Shows an emitted Shortcut in the detail sheet: the title, an HTML description with tappable
 * links and an optional action button, then swaps the loader for the content.
 */
package app.shortcut

import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Shortcut
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment

class ShortcutDetailObserver<T>(private val fragment: ShortcutDetailBottomSheetFragment) : Observer<T?> {
    override fun onChanged(value: T?) {
        value ?: return
        val shortcut = value as Shortcut
        fragment.binding.title.text = shortcut.title
        shortcut.description?.let {
            // Flag 0 is legacy mode. With no description, the previous text stays.
            fragment.binding.description.text = HtmlCompat.fromHtml(it, 0)
        }
        // LinkMovementMethod makes links inside the HTML text respond to taps.
        fragment.binding.description.movementMethod = LinkMovementMethod.getInstance()
        // The button shows only when both its text and url are present.
        fragment.binding.actionButton.visibility = if (shortcut.buttonText != null && shortcut.buttonUrl != null) View.VISIBLE else View.GONE
        fragment.binding.actionButton.text = shortcut.buttonText
        fragment.binding.loader.visibility = View.GONE
        fragment.binding.content.visibility = View.VISIBLE
    }
}
