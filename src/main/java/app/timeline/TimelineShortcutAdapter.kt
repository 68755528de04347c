/*
 * Shows shortcuts as cards with an optional icon, a title and a subtitle, and reports taps through
 * onItemClick. Each holder binds the inflated info layout by hand. setItems, also reachable as
 * submitList, diffs the current list against the new one by equality. It then swaps the new list
 * in and dispatches the changes.
 */
package app.timeline

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardBinding
import app.viewholders.TintedImageViewHolder
import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.ListShortcut

class TimelineShortcutAdapter(
    val onItemClick: (ListShortcut) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changing it anywhere other than setItems leaves the adapter's notifications out of step with
     * its contents.
     */
    val items = mutableListOf<ListShortcut>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val onClick: (Int) -> Unit = ItemClickLambda(this)
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_timeline_info, parent, false)

        // Bind the inflated layout, reporting the first required view that is missing
        var missingId = R.id.card
        val card = ViewBindings.findChildViewById(view, R.id.card) as CardView?
        if (card != null) {
            missingId = R.id.icon
            val icon = ViewBindings.findChildViewById(view, R.id.icon) as ImageView?
            if (icon != null) {
                missingId = R.id.subtitle
                val subtitle = ViewBindings.findChildViewById(view, R.id.subtitle) as TextView?
                if (subtitle != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                    if (title != null) {
                        val binding = CardBinding(view as ConstraintLayout, card, icon, title, subtitle, 2)
                        return TintedImageViewHolder(binding, onClick)
                    }
                }
            }
        }
        // missingId names the first required view not found, with views checked in the order card,
        // icon, subtitle, title.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val shortcut = items[position]
        // The cast holds because onCreateViewHolder above only ever returns a
        // TintedImageViewHolder.
        with((holder as TintedImageViewHolder).binding) {
            // A shortcut without an icon clears the image, so a recycled holder does not keep the
            // previous row's icon.
            shortcut.icon?.let { icon.setImageResource(it.imageRes) } ?: icon.setImageDrawable(null)
            subtitle.text = shortcut.subtitle
            title.text = shortcut.title
        }
    }

    override fun getItemCount() = items.size

    /** [setItems] under the name the explore page submits the shortcuts by. */
    fun submitList(newItems: List<ListShortcut>) = setItems(newItems)

    fun setItems(newItems: List<ListShortcut>) {
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = items.size
            override fun getNewListSize() = newItems.size
            // Identity and content both use equality, so an edited shortcut shows as a removal
            // plus an insertion rather than a change.
            override fun areItemsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int
            ) = items[oldItemPosition] == newItems[newItemPosition]

            override fun areContentsTheSame(
                oldItemPosition: Int,
                newItemPosition: Int
            ) = items[oldItemPosition] == newItems[newItemPosition]
        }).also {
            // The swap follows the diff, whose callback reads the old items, and comes before
            // dispatch, so the item count already matches the notifications.
            items.clear()
            items.addAll(newItems)
            it.dispatchUpdatesTo(this)
        }
    }
}
