/*
 * Adds a left gap of spacing pixels before each item except the first, leaving other sides at
 * zero; position 0 and NO_POSITION (-1) get no gap.
 */
package app.profile

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)

        // Ignore the first object
        if (position > 0) outRect.left = spacing

    }
}
