/*
 * Shows each SportCount in items as a tile with the sport's icon, name and event count, and hands
 * on the sport when a tile is tapped. The class is open so that SportGridAdapter can reuse it
 * unchanged.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListItemBinding
import app.home.holders.TitleViewHolder
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportCount

/**
 * The overview's sports with their event counts, a tap hands on the sport.
 */
open class SportListAdapter(private val onSelect: (Sport) -> Unit) : RecyclerView.Adapter<TitleViewHolder>() {

    /**
     * Filled from outside; the adapter only reads it.
     */
    val items = mutableListOf<SportCount>()

    override fun getItemCount() = items.size

    /**
     * The tap callback casts its argument to Int and looks up the sport when the tap happens.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TitleViewHolder(
        ListItemBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.item_sport_count, parent, false))
    ) { onSelect(items[it as Int].sport) }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        val item = items[position]
        holder.binding.icon.setImageResource(item.sport.iconRes)
        holder.binding.title.setText(item.sport.nameRes)
        // count picks the plural form and is also the number shown; for example, 3 gives the
        // general_events_amount form for three.
        holder.binding.subtitle.text =
            holder.itemView.resources.getQuantityString(R.plurals.general_events_amount, item.count, item.count)
    }
}
