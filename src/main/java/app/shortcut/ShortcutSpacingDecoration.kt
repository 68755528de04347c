/*
 * Insets shortcut cards: items at even positions get the extra-small spacing on their right, items
 * at odd positions get it on their left, and every item gets 8 dp below.
 */
package app.shortcut

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.fivekada.R
import app.ext.dpToPx
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment

class ShortcutSpacingDecoration(private val fragment: ShortcutListFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // For example, position 3 gives 3 % 2 = 1, a left inset. A view with no adapter position
        // (-1) gives -1, which matches neither branch, so only the bottom is set.
        when (position % 2) {
            0 -> outRect.right =
                fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_extra_small)
            1 -> outRect.left =
                fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_extra_small)
        }
        outRect.bottom = 8.dpToPx()
    }
}
