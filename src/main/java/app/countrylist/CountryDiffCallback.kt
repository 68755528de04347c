package app.countrylist

import androidx.recyclerview.widget.DiffUtil
import countrylist.ContinentItem
import nu.veldezo.event_core.data.model.CountryCount

/**
 * Compares the adapter's current rows with the new ones: a continent is the same row by its
 * continent, a country by its code.
 */
class CountryDiffCallback(
    private val adapter: CountryListAdapter,
    private val rows: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize() = adapter.items.size

    override fun getNewListSize() = rows.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = adapter.items[oldItemPosition]
        val new = rows[newItemPosition]
        return when {
            old is ContinentItem && new is ContinentItem -> old.continent == new.continent
            old is CountryCount && new is CountryCount -> old.country.alpha2 == new.country.alpha2
            else -> false
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        adapter.items[oldItemPosition] == rows[newItemPosition]
}
