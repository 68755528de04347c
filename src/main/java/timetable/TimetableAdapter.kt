/*
 * Binds timetable items to RecyclerView rows. The public items list is the source for the count
 * and for binding. Both submitList and TimetableItemsObserver sort incoming items by start time,
 * diff them against items, swap the contents and then dispatch the diff.
 */
package timetable

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.formatTime
import nu.veldezo.event_core.data.model.TimetableItem

class TimetableAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * TimetableDiffCallback and TimetableItemsObserver also read and write this list directly.
     */
    val items = mutableListOf<TimetableItem>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) = TimetableViewHolder.create(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        holder as TimetableViewHolder
        val item = items[pos]
        val isFirst = pos == 0
        val isLast = pos == items.lastIndex
        holder.binding.run {
            // The breadcrumb parts shown depend on the item's position in the list
            when {
                isFirst && isLast -> {
                    breadcrumbTop.isGone = true
                    breadcrumbLineTop.isGone = true
                    breadcrumbBottom.isGone = true
                    breadcrumbLineBottom.isGone = true
                }
                isFirst -> {
                    breadcrumbTop.isGone = true
                    breadcrumbLineTop.isGone = true
                    breadcrumbBottom.isVisible = true
                    breadcrumbLineBottom.isVisible = true
                }
                isLast -> {
                    breadcrumbTop.isVisible = true
                    breadcrumbLineTop.isVisible = true
                    breadcrumbBottom.isGone = true
                    breadcrumbLineBottom.isGone = true
                }
                else -> {
                    breadcrumbTop.isGone = true
                    breadcrumbLineTop.isVisible = true
                    breadcrumbBottom.isGone = true
                    breadcrumbLineBottom.isVisible = true
                }
            }
            // Visibility and image are both set on every bind, so a recycled row shows no leftover
            // icon.
            icon.isVisible = item.icon != null
            item.icon?.let { icon.setImageResource(it.imageRes) }
            time.text = item.startTime.formatTime()
            title.text = item.name
            subtitle.text = item.description
            // The last row has no divider.
            divider.isVisible = !isLast
        }
    }

    /** The rows in start-time order; see [TimetableItemsObserver]. */
    fun submitList(newItems: List<TimetableItem>) {
        val sortedItems = newItems.sortedWith(TimetableItemComparator())
        // The diff must be calculated before items is cleared, because TimetableDiffCallback reads
        // the old rows from it.
        val diff = DiffUtil.calculateDiff(TimetableDiffCallback(this, sortedItems))
        items.clear()
        items.addAll(sortedItems)
        diff.dispatchUpdatesTo(this)
    }
}
