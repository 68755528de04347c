/*
 * Spaces a two-column sponsor grid: every item gets bottom spacing, and odd adapter positions, the
 * right column, also get left spacing.
 */
package sponsor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SponsorSpacingDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val childPosition = parent.getChildAdapterPosition(view)
        if (childPosition % 2 == 1)
            outRect.left = spacing
        outRect.bottom = spacing
    }

}
