/*
 * Compares the adapter's live units list with new section items for DiffUtil, so it must run
 * before units is replaced.
 */
package app.settings2

import androidx.recyclerview.widget.DiffUtil
import app.event.model.ScreenItem

class UnitDiffCallback(
    private val adapter: UnitSettingsAdapter,
    private val newItems: List<ScreenItem.SectionItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = adapter.units.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Identity is full equality, so a changed item becomes a remove plus insert.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsTheSame(oldItemPosition, newItemPosition)
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.units[oldItemPosition] == newItems[newItemPosition]
}
