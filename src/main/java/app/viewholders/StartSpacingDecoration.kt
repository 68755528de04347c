package app.viewholders

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds [spacing] to the left of every item except the first
 */
class StartSpacingDecoration(
    val spacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        val position = parent.getChildAdapterPosition(view)

        // Position 0 or below gets no offset. With spacing 8, items 1 to n each get an 8px left
        // gap and the row starts flush.
        if (position > 0) {
            outRect.left = spacing
        }
    }
}
