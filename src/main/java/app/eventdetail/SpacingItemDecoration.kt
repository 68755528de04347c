/*
 * Adds a small top gap above every list item except the first. getChildAdapterPosition returns -1
 * for a view without an adapter position, so such views get no gap, just like position 0.
 */
package app.eventdetail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment

class SpacingItemDecoration internal constructor(
    private val fragment: EventDetailBottomSheetFragment,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val index = parent.getChildAdapterPosition(view)
        if (index > 0) outRect.top = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general_small)
    }
}
