/*
 * Diffs the adapter's current races against a new list. Rows match by race id, and contents are
 * compared with equals. adapter.races is read live, so the diff must run before that list is
 * replaced.
 */
package app.eventdetail

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Race

class RaceDiffCallback(
    private val adapter: RaceAdapter,
    private val newRaces: List<Race>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = adapter.races.size

    override fun getNewListSize(): Int = newRaces.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.races[oldItemPosition].id == newRaces[newItemPosition].id

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        adapter.races[oldItemPosition] == newRaces[newItemPosition]
}
