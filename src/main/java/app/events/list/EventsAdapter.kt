/*
 * Shows event cards followed, when another page exists, by a load-next entry whose binding
 * requests that page. The items list mixes Event objects and the LOAD_NEXT string: getItemViewType
 * maps each entry to a card or placeholder type, and onBindViewHolder either fills a card or calls
 * onLoadNext. setEvents replaces the whole list and dispatches a DiffUtil result so that only
 * changed rows update.
 */
package app.events.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.EventCardBinding
import app.dialog.Recyclable
import app.placeholder.PlaceholderViewHolders
import coil.load
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.components.SportChip
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Sport

/**
 * Adapter for [EventViewHolder] cards, followed by a load-next item when a next page exists
 *
 * @param showFavorites Whether to show the favorite button on each card
 * @param onItemClick Item click callback
 * @param onFavoriteClick Favorite button callback, if any
 * @param onLoadNext callback when next page is to be loaded
 */
class EventsAdapter(
    private val showFavorites: Boolean,
    private val onItemClick: (event: Event) -> Unit,
    private val onFavoriteClick: ((event: Event) -> Unit)?,
    private val onLoadNext: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {
        /**
         * Marker placed after the last event when more pages exist; as a plain string it can sit
         * in the same list as the Event objects.
         */
        const val LOAD_NEXT = "load_next"
    }

    /**
     * Current contents in display order; binding, click lambdas and the diff in setEvents all read
     * this list, and only setEvents replaces it.
     */
    @JvmField internal val items = ArrayList<Any>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is Event -> EventViewHolder.VIEW_TYPE_EVENT
            is String -> when (item) {
                // Type 2 is the load-next entry, and onCreateViewHolder turns every type other
                // than the event type into a placeholder. Example: [event, event, LOAD_NEXT] gives
                // 0, 0, 2.
                LOAD_NEXT -> 2
                else -> EventViewHolder.VIEW_TYPE_EVENT
            }
            else -> EventViewHolder.VIEW_TYPE_EVENT
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EventViewHolder.VIEW_TYPE_EVENT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_event, parent, false)

                // Finds a required child view of the item layout
                fun <T : View> requireView(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

                // A layout missing any of these IDs fails here, naming the resource, when the
                // holder is created rather than when it is bound.
                val bullet: View = requireView(R.id.bullet)
                val date: TextView = requireView(R.id.date)
                val favorite: ImageView = requireView(R.id.favorite)
                val flag: ImageView = requireView(R.id.flag)
                val image: ImageView = requireView(R.id.image)
                val location: TextView = requireView(R.id.location)
                val logo: ImageView = requireView(R.id.logo)
                val logoGuideEnd: Guideline = requireView(R.id.logoGuideEnd)
                val name: TextView = requireView(R.id.name)
                val sportsContainer: ConstraintLayout = requireView(R.id.sportsContainer)
                val sportsFlow: Flow = requireView(R.id.sportsFlow)

                // The lambdas read items at click time, so a click reports the event now at that
                // position; a null onFavoriteClick makes a favorite tap do nothing.
                EventViewHolder(
                    binding = EventCardBinding(
                        view as ConstraintLayout, bullet, date, favorite, flag, image, location, logo,
                        logoGuideEnd, name, sportsContainer, sportsFlow
                    ),
                    showFavorites = showFavorites,
                    onItemClick = { onItemClick(items[it] as Event) },
                    onFavoriteClick = { onFavoriteClick?.invoke(items[it] as Event) },
                )
            }
            else -> PlaceholderViewHolders.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Binding the placeholder is what triggers the next page request, so the request fires
        // whenever the list binds the load-next entry.
        when (holder) {
            is EventViewHolder -> with(holder) {
                item as Event
                // Clearing first keeps a reused card from showing the previous event's pictures
                // when this event has no image or logo URL.
                clearImages()
                item.imageUrl?.let { binding.image.load(it) }
                item.logoUrl?.let { binding.logo.load(it) }
                binding.favorite.setImageResource(
                    when {
                        item.isFavorite -> R.drawable.ic_star
                        else -> R.drawable.ic_star_line
                    }
                )
                binding.name.text = item.name
                binding.date.text = item.formatDateFrom()
                binding.location.text = item.city
                // The bullet separates date and city, so it shows only when both are non-empty.
                binding.bullet.isVisible = item.formatDateFrom().isNotEmpty() && item.city.isNotEmpty()
                binding.flag.setImageResource(item.country.flagRes)

                // Fill sports flow
                val context = holder.itemView.context
                val eventSports = item.allSports
                // Chips left by the previous event on this reused holder are found through the IDs
                // the flow still references and removed before new chips are added.
                holder.binding.sportsFlow.referencedIds.forEach { id ->
                    holder.binding.sportsContainer.removeView(holder.binding.sportsContainer.findViewById<View>(id))
                }
                // The count includes UNKNOWN entries, which get no chip: one known sport plus
                // UNKNOWN gives size 2, so the single chip shown is collapsed.
                val collapseSportChips = eventSports.size > 1
                val sportViewIds = eventSports.filter { it != Sport.UNKNOWN }.map { sport ->
                    val sportView = SportChip(context)
                    sportView.setSport(sport)
                    sportView.setCollapsed(collapseSportChips)
                    // Each chip's ID is returned while the chip is added to the container, so the
                    // flow references exactly these chips.
                    sportView.id.also {
                        holder.binding.sportsContainer.addView(sportView)
                    }
                }
                holder.binding.sportsFlow.referencedIds = sportViewIds.toIntArray()

                // Post invalidate to refresh views after flow is updated
                holder.binding.sportsFlow.post { holder.binding.sportsFlow.invalidate() }
            }
            is PlaceholderViewHolders -> onLoadNext()
        }
    }

    /**
     * Releases the images of cards that are leaving for reuse; holders that are not Recyclable are
     * left alone.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is Recyclable -> holder.clearImages()
        }
    }

    /** [setEvents] under the name the saved events screen submits its list by. */
    fun submitList(events: List<Event>, hasNextPage: Boolean) = setEvents(events, hasNextPage)

    fun setEvents(events: List<Event>, hasNextPage: Boolean) {
        // Example: three events with hasNextPage give four items, the last being LOAD_NEXT.
        val difference = ArrayList<Any>().apply {
            addAll(events)
            if (hasNextPage) add(LOAD_NEXT)
        }

        // The callback reads items while it still holds the old list, so the diff must be computed
        // before items is replaced.
        val result = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = items.size
            override fun getNewListSize(): Int = difference.size
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return when (val oldItem = items[oldItemPosition]) {
                    is Event -> {
                        when (val newItem = difference[newItemPosition]) {
                            is Event -> oldItem == newItem
                            else -> false
                        }
                    }
                    else -> false
                }
            }

            // Events match by eventId, so a changed event updates in place. The marker matches
            // nothing, so each call dispatches it as a removal plus an insertion.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return when (val oldItem = items[oldItemPosition]) {
                    is Event -> {
                        when (val newItem = difference[newItemPosition]) {
                            is Event -> oldItem.eventId == newItem.eventId
                            else -> false
                        }
                    }
                    else -> false
                }
            }
        })

        // Replaced before dispatch because the notifications make RecyclerView bind rows from the
        // new list.
        items.clear()
        items.addAll(difference)
        result.dispatchUpdatesTo(this)
    }
}
