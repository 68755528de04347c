/*
 * Feeds a RecyclerView from the public items list, which is filled from outside; the adapter
 * itself only reads it. getItemViewType sorts each position into an event card (0) or a show-all
 * card (1). onCreateViewHolder builds the matching holder, with click callbacks that read items at
 * the tapped position. onBindViewHolder fills the views. Event holders are reset both before each
 * bind and when RecyclerView recycles them.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.EventButtonBinding
import app.binding.EventCardBinding
import app.category.ShowAllItem
import app.dialog.Recyclable
import app.home.holders.CardViewHolder
import app.home.holders.EventCardViewHolder
import coil.load
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Event

/**
 * The cards of one overview row (today, upcoming or finished), ended by a show-all card when the
 * row holds fewer events than its category counts.
 */
class EventAdapter(
    private val onSelect: (Event) -> Unit,
    private val onFavorite: (Event) -> Unit,
    private val onShowAll: (ShowAllItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Events, then at most one [ShowAllItem]. */
    val items = mutableListOf<Any>()

    override fun getItemCount() = items.size

    /**
     * Any item that is not a ShowAllItem counts as an event. An item of another type would get an
     * event holder and then match no branch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int) = if (items[position] is ShowAllItem) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == 1) {
            val view = inflater.inflate(R.layout.item_show_all, parent, false)
            val text = view.findViewById<TextView>(R.id.text)
            return CardViewHolder(EventButtonBinding(view, view.findViewById(R.id.card), text, text)) {
                // The callback casts its argument to Int and reads items when the tap happens, so
                // it follows the list's current content, not the content at creation time.
                onShowAll(items[it as Int] as ShowAllItem)
            }
        }
        val view = inflater.inflate(R.layout.list_item_event, parent, false)
        // Each view is looked up by id in list_item_event, whose root is cast to ConstraintLayout.
        val binding = EventCardBinding(
            view as androidx.constraintlayout.widget.ConstraintLayout, view.findViewById(R.id.bullet),
            view.findViewById(R.id.date), view.findViewById(R.id.favorite), view.findViewById(R.id.flag),
            view.findViewById(R.id.image), view.findViewById(R.id.location), view.findViewById(R.id.logo),
            view.findViewById(R.id.logoGuideEnd), view.findViewById(R.id.name), view.findViewById(R.id.sportsContainer),
            view.findViewById(R.id.sportsFlow)
        )
        // Both callbacks index items by the tapped position and cast the result to Event, so they
        // expect that row to still hold an event.
        return EventCardViewHolder(binding, { onSelect(items[it] as Event) }, { onFavorite(items[it] as Event) })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For a ShowAllItem, count both picks the plural form and is the number shown; for
        // example, 1 picks the singular form of general_events_amount.
        when (val item = items[position]) {
            is Event -> with((holder as EventCardViewHolder).binding) {
                // The holder is reset before binding. The image and logo below are loaded only
                // when their URL is non-null, so otherwise they keep whatever this reset leaves.
                holder.recycle()
                item.imageUrl?.let { image.load(it) }
                item.logoUrl?.let { logo.load(it) }
                favorite.setImageResource(if (item.isFavorite) R.drawable.ic_star else R.drawable.ic_star_line)
                name.text = item.name
                date.text = item.formatDateFrom()
                location.text = item.city
                // The separator shows only when both the date text and the city are non-empty. For
                // example, an empty city hides it even when a date is shown.
                bullet.isVisible = item.formatDateFrom().isNotEmpty() && item.city.isNotEmpty()
                flag.setImageResource(item.country.flagRes)
            }

            is ShowAllItem -> ((holder as CardViewHolder).binding.third as TextView).text =
                holder.itemView.resources.getQuantityString(R.plurals.general_events_amount, item.count, item.count)
        }
    }

    /**
     * as? skips any holder that does not implement Recyclable instead of throwing.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? Recyclable)?.recycle()
    }
}
