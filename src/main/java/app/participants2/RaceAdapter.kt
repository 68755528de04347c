/*
 * Backs a horizontal race picker. setItems puts an all-participants row before the races. Rows are
 * labelled and highlighted against selectedPosition, and a click reports the race at the clicked
 * position through onRaceClick. View holders are bound by hand from the inflated row layout. This
 * adapter only reads selectedPosition, so code that changes it must also refresh the rows.
 */
package app.participants2

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemRowBinding
import app.event.EventSelection
import app.theme.getColorAttr
import android.view.LayoutInflater
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Race

class RaceAdapter(
    val onRaceClick: (Race) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val races = mutableListOf<Race>()
    /**
     * This is an index into races, not a race id. With items set, 0 is the all-participants row.
     */
    var selectedPosition = 0

    override fun getItemCount() = races.size

    /**
     * Shows the event's races after the all-participants row (id -1). The first time races arrive, the selected
     * row is reported as picked, so its participants load.
     */
    fun setItems(items: List<Race>) {
        val firstFill = races.isEmpty()
        races.clear()
        // The all-participants row is a copy of the first race with id -1, so it exists only when
        // items is non-empty. For example, two races give three rows.
        items.firstOrNull()?.let { races.add(it.copy(id = -1L)) }
        races.addAll(items)
        notifyDataSetChanged()
        // Only the first non-empty fill reports a pick, and later fills stay silent. An empty list
        // leaves races empty, so the next fill still counts as the first one.
        if (firstFill && races.isNotEmpty()) {
            onRaceClick(races[selectedPosition])
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val race = races[position]
        when (viewHolder) {
            is RaceViewHolder -> {
                // Retrieve bindings
                val binding = viewHolder.binding

                // Position info
                val isSelected = position == selectedPosition
                val isLast = races.lastIndex == position

                binding.label.text = when (race.id) {
                    // All participants item
                    -1L -> binding.row.resources.getText(R.string.ranking_all_participants_item)

                    // Race participants item
                    else -> race.name
                }

                // Row highlighting
                binding.label.setTextColor(
                    if (isSelected) {
                        EventSelection.primaryColor
                    } else {
                        binding.row.getColorAttr(R.attr.subtitleTextColor)
                    }
                )

                // Item spacer
                binding.space.visibility = if (isLast) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.horizontal_race_item, parent, false)

        // Bind the row views, reporting the first one that is missing
        var missingId = R.id.name
        val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
        if (name != null) {
            missingId = R.id.space
            val space = ViewBindings.findChildViewById<Space>(view, R.id.space)
            if (space != null) {
                val binding = ItemRowBinding(view as LinearLayout, name, space, 0)
                // The click lambda reads races when the click happens, so it follows later
                // setItems calls.
                return RaceViewHolder(binding) { onRaceClick.invoke(races[it]) }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
