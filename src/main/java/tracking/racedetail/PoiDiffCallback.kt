/*
 * Diffs the adapter's current pois (old side) against a new list for DiffUtil. Identity and
 * content use the same equality, so a Poi whose fields change counts as removed plus inserted.
 * Calculate the diff before adapter.pois is replaced.
 */
package tracking.racedetail

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Poi

internal class PoiDiffCallback(private val adapter: PoiAdapter, private val newPois: List<Poi>) : DiffUtil.Callback() {
    override fun areItemsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ) = areContentsTheSame(oldItemPosition, newItemPosition)

    override fun areContentsTheSame(
        oldItemPosition: Int,
        newItemPosition: Int,
    ) = adapter.pois[oldItemPosition] == newPois[newItemPosition]

    override fun getNewListSize() = newPois.size

    override fun getOldListSize() = adapter.pois.size
}
