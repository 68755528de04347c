/*
 * Shows races as rows with a sport icon, a name and a formatted distance. Rows come from one
 * layout bound by hand in onCreateViewHolder, and onBindViewHolder fills them from the shared
 * races list. The list is a plain mutable list, so changing it does not notify the adapter by
 * itself.
 */
package app.eventdetail

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import app.eventdetail.RaceRowBinding as TitleRowBinding2
import androidx.core.graphics.ColorUtils
import android.view.LayoutInflater
import com.mylaps.eventapp.fivekada.R
import androidx.viewbinding.ViewBindings
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.Sport

class RaceAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list for the adapter, read by getItemCount and onBindViewHolder; items points at
     * this same instance.
     */
    val races = mutableListOf<Race>()

    /** [races] as the detail sheet's observer fills it. */
    @JvmField val items: MutableList<Race> = races

    override fun getItemCount() = races.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_race_sport, parent, false)
        // Id of the view looked up last, reported when it is missing
        var missingId = R.id.distance
        val distance = ViewBindings.findChildViewById(view, R.id.distance) as TextView?
        if (distance != null) {
            missingId = R.id.icon
            val icon = ViewBindings.findChildViewById(view, R.id.icon) as ImageView?
            if (icon != null) {
                missingId = R.id.name
                val name = ViewBindings.findChildViewById(view, R.id.name) as TextView?
                if (name != null) {
                    val binding = TitleRowBinding2(view as ConstraintLayout, distance, icon, name)
                    return RaceViewHolder(binding)
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id, for
        // example R.id.icon when distance was found but icon was not.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RaceViewHolder
        val model = races[position]

        // Color and image are set only for a known sport; for UNKNOWN a recycled row keeps its old
        // image, which is then hidden.
        if (model.sport != Sport.UNKNOWN) {
            val sportColor = model.sport.getColor(holder.itemView.context)

            holder.binding.icon.run {
                // The background uses the sport color at alpha 30 out of 255, a faint tint behind
                // the fully colored icon.
                backgroundTintList = ColorStateList.valueOf(ColorUtils.setAlphaComponent(sportColor, 30))
                setImageResource(model.sport.iconRes)
                imageTintList = ColorStateList.valueOf(sportColor)
            }
        }

        // Invisible rather than gone, so the row keeps the icon's space and rows stay aligned.
        holder.binding.icon.isInvisible = model.sport == Sport.UNKNOWN
        holder.binding.value.text = model.name
        // The name goes to value and the distance, formatted with the root view's context, goes to
        // label.
        holder.binding.label.text = model.formatDistance(holder.binding.root.context, true)
    }
}
