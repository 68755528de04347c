/*
 * Applies a newly emitted shortcut cache to the list adapter through a computed diff, ignoring
 * null.
 */
package app.shortcut

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import app.event.model.ListShortcutsCache
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment

class ShortcutListObserver<T>(private val fragment: ShortcutListFragment) : Observer<T?> {
    override fun onChanged(value: T?) {
        value ?: return
        val result = value as ListShortcutsCache

        val callback = ShortcutDiffCallback(fragment.adapter, result.items)
        // The diff is calculated before items is cleared because the callback reads the old list
        // from the adapter.
        val diff = DiffUtil.calculateDiff(callback)
        fragment.adapter.items.clear()
        fragment.adapter.items.addAll(result.items)
        diff.dispatchUpdatesTo(fragment.adapter)
    }
}
