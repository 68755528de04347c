/*
 * Adds spacing between cells of the explore grid, using the small general spacing dimension looked
 * up from the fragment's resources on each call.
 */
package explore

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.explore.ExploreFragment

class GridSpacingDecoration(private val fragment: ExploreFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val spacing = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_small)
        val position = parent.getChildAdapterPosition(view)
        // Positions 0 and 1 get no left offset and every later position does. Odd positions get
        // half the spacing on top: with 8px spacing, positions 1, 3 and 5 get top 4px. A view
        // without an adapter position (-1) gets left spacing but no top, because -1 % 2 is -1.
        when (position) {
            0, 1 -> Unit
            else -> outRect.left = spacing
        }
        if (position % 2 == 1) outRect.top = spacing / 2
    }
}
