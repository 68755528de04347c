/*
 * Lets DiffUtil compare adapter.races, as the old list, with newRaces. Rows are the same item when
 * their ids match and unchanged when the races are equal. The old list is read live, so diff
 * before replacing it.
 */
package racelist

import androidx.recyclerview.widget.DiffUtil
import nu.veldezo.event_core.data.model.Race

class RaceDiffCallback(
    private val adapter: RaceAdapter,
    private val newRaces: List<Race>
) : DiffUtil.Callback() {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return adapter.races[oldItemPosition] == newRaces[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldRace = adapter.races[oldItemPosition]
        val newRace = newRaces[newItemPosition]

        return oldRace.id == newRace.id
    }

    override fun getNewListSize() = newRaces.size
    override fun getOldListSize() = adapter.races.size
}
