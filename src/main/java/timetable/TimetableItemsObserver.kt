/*
 * Observes the timetable cache and, for non-null values, sorts its items by start time, diffs them
 * against the adapter's current rows, replaces the rows and dispatches the changes, the same steps
 * as submitList.
 */
package timetable

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import app.event.model.TimetableCache
import nu.veldezo.event_core.feature.timetable.TimetableFragment

internal class TimetableItemsObserver(private val fragment: TimetableFragment) :
    Observer<TimetableCache?> {

    override fun onChanged(cache: TimetableCache?) {
        cache?.let {
            val adapter = fragment.adapter
            val sortedItems = it.items.sortedWith(TimetableItemComparator())
            val diff = DiffUtil.calculateDiff(TimetableDiffCallback(adapter, sortedItems))
            adapter.items.clear()
            adapter.items.addAll(sortedItems)
            diff.dispatchUpdatesTo(adapter)
        }
    }
}
