/*
 * Horizontal gap decoration: each item except adapter position 0 gets a left offset of
 * spacing_general_small, read from the given RecyclerView's resources on each call.
 */
package app.viewholders

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.fivekada.R

class ItemSpacingDecoration(
    val recyclerView: RecyclerView,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        // Zeroes all four sides first, so only the left gap is ever set and the first item stays
        // flush.
        outRect.set(0, 0, 0, 0)

        // getChildAdapterPosition returns -1 (NO_POSITION) for a removed view, and since -1 is not
        // 0, such a view still gets the gap.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.left =
                recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_general_small)
        }
    }
}
