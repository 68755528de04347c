/*
 * Binds a list of shortcuts to cards inflated from item_info. onCreateViewHolder looks up each
 * required child view and fails at once if one is absent. The holder reports clicks by adapter
 * position, which the adapter maps back to the shortcut in items. ShortcutListObserver replaces
 * items and dispatches the diff to this adapter.
 */
package app.shortcut

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.ListShortcut
import app.binding.CardBinding
import nu.veldezo.event_core.data.model.getImageRes

class ShortcutAdapter(private val onItemClick: (ListShortcut) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The list is typed Any but read back as ListShortcut when clicked and bound, so only
     * ListShortcut entries may be added.
     */
    val items = mutableListOf<Any>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Translates the clicked position into the shortcut at that position
        val onPositionClick: (Int) -> Unit = { position ->
            onItemClick(items[position] as ListShortcut)
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_info, parent, false)
        // missingId holds the id being looked up, so the exception names the first absent view,
        // checked in the order card, icon, subtitle, title.
        var missingId = R.id.card
        val card = ViewBindings.findChildViewById<CardView>(view, R.id.card)
        if (card != null) {
            missingId = R.id.icon
            val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
            if (icon != null) {
                missingId = R.id.subtitle
                val subtitle = ViewBindings.findChildViewById<TextView>(view, R.id.subtitle)
                if (subtitle != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                    if (title != null) {
                        // This cast throws if the layout root is not a ConstraintLayout.
                        val root = view as ConstraintLayout
                        val binding = CardBinding(root, card, icon, title, subtitle, 1)
                        return ShortcutViewHolder(binding, onPositionClick)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if (holder is ShortcutViewHolder) {
            item as ListShortcut

            holder.binding.apply {
                // The icon view is hidden when the shortcut has no icon, and an image is set only
                // when one exists, so a recycled holder keeps its old image while hidden.
                icon.isVisible = item.icon != null
                item.icon?.let {
                    icon.setImageResource(it.getImageRes())
                }
                subtitle.text = item.subtitle
                title.text = item.title
            }
        }
    }
}
