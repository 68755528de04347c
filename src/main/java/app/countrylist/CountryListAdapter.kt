/*
 * Shows a flat list that mixes continent headers and per-country event counts, both in one row
 * layout. The owner fills items and dispatches a diff from CountryDiffCallback, which reads items
 * as the old list, so items must be replaced only after the diff is computed. Each tap passes the
 * bound item itself, so the owner tells a continent from a country by its type.
 */
package app.countrylist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.fivekada.R
import countrylist.ContinentItem
import nu.veldezo.event_core.data.model.CountryCount

/**
 * The country list's rows: continents, each followed by its countries' event counts while it is
 * expanded. The fragment's observer fills [items] and dispatches the changes; a tap hands the
 * row's item to [onClick].
 */
class CountryListAdapter(
    private val onClick: (Any) -> Unit
) : RecyclerView.Adapter<CountryListAdapter.RowHolder>() {

    @JvmField
    val items = ArrayList<Any>()

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val flag: ImageView = view.findViewById(R.id.flag)
        val name: TextView = view.findViewById(R.id.name)
        val count: TextView = view.findViewById(R.id.count)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_country_list, parent, false))

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        when (item) {
            is ContinentItem -> {
                holder.flag.visibility = View.GONE
                holder.name.text = context.getString(item.continent.nameRes)
                // For a continent, the count field shows the expand or collapse label, chosen by
                // the item's expanded flag.
                holder.count.text = context.getString(
                    if (item.expanded) R.string.country_list_collapse else R.string.country_list_expand
                )
            }
            is CountryCount -> {
                holder.flag.visibility = View.VISIBLE
                holder.flag.setImageResource(item.country.flagResource)
                holder.name.text = item.country.getDisplayName()
                holder.count.text = item.count.toString()
            }
        }
        // The listener is set on every bind, so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener { onClick(item) }
    }
}
