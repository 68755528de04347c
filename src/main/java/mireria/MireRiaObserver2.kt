/*
 * Rebuilds the overview adapter's rows whenever the observed value changes. It flattens a MireRia
 * snapshot into a list where each header marker is followed by its section data, diffs that list
 * against the adapter, then swaps the items in. Nothing happens until the fragment has an adapter.
 */
package mireria

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.MireRia
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment
import nu.veldezo.event_core.feature.events_overview.model.MireRiaHeaderType

class MireRiaObserver2<T>(
    private val fragment: MireRiaFragment
) : Observer<T> {

    override fun onChanged(value: T) {
        if (value == null) return
        val events = value as MireRia

        val adapter = fragment.adapter ?: return

        val rowItems: MutableList<Any> = arrayListOf<Any>()

        // Only sport counts whose id is in adapter.sports are kept, and the sports header is added
        // only if at least one matches.
        val filteredSports = events.sportCounts.filter { it.id in adapter.sports }

        if (filteredSports.isNotEmpty()) {
            rowItems.add(MireRiaHeaderType.SPORTS)
            rowItems.add(filteredSports)
        }

        if (events.today.events.isNotEmpty()) {
            rowItems.add(MireRiaHeaderType.TODAY)
            rowItems.add(events.today)
        }

        if (events.upcoming.events.isNotEmpty()) {
            rowItems.add(MireRiaHeaderType.UPCOMING)
            rowItems.add(events.upcoming)
        }

        if (events.finished.events.isNotEmpty()) {
            rowItems.add(MireRiaHeaderType.FINISHED)
            rowItems.add(events.finished)
        }

        // Others gets no header and is shown only in compact mode.
        if (events.others.isNotEmpty() && adapter.compact) {
            rowItems.add(events.others)
        }

        // The diff is calculated while adapter.items still holds the old rows, and the new rows
        // are copied in before the updates are dispatched.
        DiffUtil.calculateDiff(
            MireRiaDiffCallback(adapter, rowItems)
        ).also {
            adapter.items.clear()
            adapter.items.addAll(rowItems)
            it.dispatchUpdatesTo(adapter)
        }
    }
}
