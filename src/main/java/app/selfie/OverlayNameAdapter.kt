/*
 * Lists overlay names and tracks one selected position: the selected name is drawn fully opaque
 * and the others at 0.4 alpha. A click on a row first reports the position to onItemClick, then
 * moves the selection and rebinds only the old and new rows. OverlayPageCallback updates
 * selectedPosition in the same way when the pager changes page, so both paths leave a single
 * highlighted row.
 */
package app.selfie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemOverlayNameBinding
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.SelfieOverlay

class OverlayNameAdapter(
    val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled from outside; getItemCount and binding read it as it is, so whoever changes it must
     * also notify the adapter.
     */
    val overlays: MutableList<SelfieOverlay> = ArrayList()
    /**
     * Starts at the first row; when the list is empty, no row matches it.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int = overlays.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Determine selection status and whether it's the last one
        (holder as SelfieOverlayHolder).apply {
            val item = overlays[position]
            val isSelected = position == selectedPosition
            // With a single item, position 0 is also the last index, so that row shows both
            // spaceFirst and spaceLast but hides spaceEnd.
            val isLastPosition = position == overlays.lastIndex
            binding.name.text = item.name
            binding.name.alpha = if (isSelected) 1f else 0.4f

            // The leading space is only shown before the first item
            binding.spaceFirst.visibility = if (bindingAdapterPosition == 0) View.VISIBLE else View.GONE

            // Every item but the last is followed by a space, the last one gets the trailing space
            binding.spaceEnd.visibility = if (!isLastPosition) View.VISIBLE else View.GONE
            binding.spaceLast.visibility = if (isLastPosition) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_overlay_name, parent, false)
        // missingId is moved forward before each lookup, so a failed lookup leaves it naming the
        // absent view; for example, a missing spaceFirst leaves it at R.id.spaceFirst.
        var missingId = R.id.name
        val name = ViewBindings.findChildViewById<TextView>(view, R.id.name)
        if (name != null) {
            missingId = R.id.spaceEnd
            val spaceEnd = ViewBindings.findChildViewById<Space>(view, R.id.spaceEnd)
            if (spaceEnd != null) {
                missingId = R.id.spaceFirst
                val spaceFirst = ViewBindings.findChildViewById<Space>(view, R.id.spaceFirst)
                if (spaceFirst != null) {
                    missingId = R.id.spaceLast
                    val spaceLast = ViewBindings.findChildViewById<Space>(view, R.id.spaceLast)
                    if (spaceLast != null) {
                        val binding = ItemOverlayNameBinding(view as LinearLayout, name, spaceEnd, spaceFirst, spaceLast)
                        return SelfieOverlayHolder(binding) {
                            onItemClick(it)
                            // A click on the row that is already selected still reaches
                            // onItemClick but causes no rebind.
                            if (it != selectedPosition) {
                                val oldSelected = selectedPosition
                                selectedPosition = it
                                notifyItemChanged(oldSelected)
                                notifyItemChanged(it)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the four required children is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
