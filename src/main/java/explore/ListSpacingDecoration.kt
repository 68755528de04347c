/*
 * Puts the small general spacing to the left of each list item except the first, so the items are
 * separated while the first one sits flush.
 */
package explore

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.explore.ExploreFragment

class ListSpacingDecoration(private val fragment: ExploreFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val spacing = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_small)
        val position = parent.getChildAdapterPosition(view)
        // A view with no adapter position (-1) also receives the left spacing.
        if (position != 0) outRect.left = spacing
    }
}
