/*
 * Adds vertical spacing between list items by setting each item's top offset and leaving the other
 * sides at zero.
 */
package app.timeline

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.fivekada.R

class SpacingItemDecoration(val recyclerView: RecyclerView) :
    RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition

        // All sides start at zero, so only the top can become non-zero.
        outRect.set(0, 0, 0, 0)

        // every item except the first gets a gap above it
        if (parent.getChildAdapterPosition(view) > 0) {
            // The gap is the spacing_general dimension, read in whole pixels.
            outRect.top =
                recyclerView.resources.getDimensionPixelSize(R.dimen.spacing_general)
        }
    }
}
