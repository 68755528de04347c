package app.shortcut

import android.view.View
import app.event.model.EntityReference
import app.ext.openUrl
import eventmap.EventShare
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment

/**
 * The shortcut detail's buttons: [which] 0 opens the button's URL, 1 shares a link to the shortcut.
 */
class ShortcutDetailClickListener(
    private val fragment: ShortcutDetailBottomSheetFragment,
    private val which: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (which) {
            0 -> fragment.openUrl(fragment.viewModel.shortcut.value?.buttonUrl)
            else -> EventShare.shareEvent(fragment.requireActivity(), EntityReference.ShortcutReference(fragment.args.id))
        }
    }
}
