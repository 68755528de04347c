/*
 * Shows rankings as a horizontal row of names, with the selected one in the event's primary
 * colour. Tapping an item moves the selection, rebinds the old and new rows, and passes the chosen
 * Ranking to the callback. Views are found by id when holders are created. A missing child view
 * throws with that view's resource name.
 */
package app.ranking

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemRowBinding
import app.event.EventSelection
import app.theme.resolveThemedColor
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Ranking

class RankingAdapter(private val onItemClick: (Ranking) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled by callers, who must notify the adapter of changes.
     */
    @JvmField val rankings: MutableList<Ranking> = mutableListOf()
    /**
     * -1 means nothing is selected yet.
     */
    var selectedPosition: Int = -1

    override fun getItemCount(): Int = rankings.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Example: with item 2 selected, tapping item 5 rebinds rows 2 and 5. Row 2 drops the
        // highlight, row 5 gains it, and onItemClick receives rankings[5].
        val clickItem: (Int) -> Unit = { position: Int ->
            val prePosition = selectedPosition
            selectedPosition = position
            notifyItemChanged(prePosition)
            notifyItemChanged(selectedPosition)
            onItemClick(rankings[position])
        }
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.horizontal_ranking_item, parent, false)
        // Id reported when a required child view is missing from the layout
        var missingId = R.id.name
        // The name view is checked first. missingId is moved to the space view only once the name
        // exists, so the error names the first view that is absent.
        val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
        if (name != null) {
            missingId = R.id.space
            val space = ViewBindings.findChildViewById<Space>(view, R.id.space)
            if (space != null) {
                return RankingItemViewHolder(
                    binding = ItemRowBinding(view as LinearLayout, name, space),
                    clickItem
                )
            }
        }
        // Reached only when the name or space view is missing from the inflated layout.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RankingItemViewHolder
        val ranking = rankings[position]


        val isSelected = position == this.selectedPosition
        val isLastItem = position == rankings.lastIndex

        with(holder.binding) {
            name.text = ranking.name

            name.setTextColor(
                if (isSelected) {
                    EventSelection.primaryColor
                } else {
                    root.resolveThemedColor(R.attr.subtitleTextColor)
                }
            )

            // The spacer follows every item except the last. With four rankings, only position 3
            // hides it, so the row ends without a trailing gap.
            space.isVisible = !isLastItem
        }
    }
}
