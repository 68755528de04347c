/*
 * Gives every item in the RecyclerView a top gap of the spacing_general dimension and no left,
 * right or bottom offset; the size is read from the fragment's resources on each call.
 */
package app.ranking.filter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterFragment

class SpacingItemDecoration(private val fragment: RankingFilterFragment) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        params.viewLayoutPosition
        outRect.set(0, 0, 0, 0)
        outRect.top = fragment.resources.getDimensionPixelSize(R.dimen.spacing_general)
    }
}
