/*
 * Adds a left gap to every sport item after the first in a list, so gaps fall only between items.
 */
package app.home.holders

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SportSpacingDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)

        // Position 0 and NO_POSITION (-1) fail this check; with spacing 16, items 1, 2, … get 16
        // px.
        if (position > 0) {
            outRect.left = spacing
        }
    }
}
