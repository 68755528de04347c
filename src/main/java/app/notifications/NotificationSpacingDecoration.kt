package app.notifications

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.PlainRowViewHolder
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.notifications.NotificationHeader
import nu.veldezo.event_core.feature.notifications.NotificationsFragment

/**
 * Adds a small bottom spacing below an item when the next item exists and is not a header.
 */
class NotificationSpacingDecoration(
    private val fragment: NotificationsFragment,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Plain rows always get a zero bottom offset, whatever item follows them.
        if (parent.getChildViewHolder(view) is PlainRowViewHolder) {
            // No bottom offset (spacing) for plain rows
            outRect.bottom = 0
        } else {
            // If there is no next item or the next item is a header, we don't want to add spacing between items
            fragment.adapter.currentList.getOrNull(parent.getChildAdapterPosition(view) + 1).let {
                // getOrNull yields null past the end of the list, so the last row gets zero bottom
                // spacing, as does a row followed by a header.
                outRect.bottom = if (it != null && it !is NotificationHeader) {
                    fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_extra_small)
                } else 0
            }
        }
    }
}
