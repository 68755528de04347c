package nu.veldezo.event_core.feature.tracking

import androidx.viewpager2.widget.ViewPager2
import com.rd.PageIndicatorView

// The followed participants' page dots, in the calls the map screen makes on them.

fun PageIndicatorView.setSelectedDotColor(color: Int) {
    selectedColor = color
}

/** One dot per page of [pager], the current page's selected, kept in step as pages and their count change. */
fun PageIndicatorView.attachToViewPager2(pager: ViewPager2) {
    val sync = {
        count = pager.adapter?.itemCount ?: 0
        selection = pager.currentItem
    }
    pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = sync()
    })
    pager.adapter?.registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
        override fun onChanged() = sync()
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = sync()
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = sync()
    })
    sync()
}
