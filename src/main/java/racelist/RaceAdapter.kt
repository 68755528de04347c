/*
 * Binds a list of races to rows and highlights the race whose id equals selectedRaceId with the
 * tracking icon, the event's primary colour and a visible check mark. Callers fill races and set
 * selectedRaceId directly, because the adapter does not notify itself when either changes. Each
 * holder gets a RaceItemClickHandler, which looks the clicked position up in races at click time
 * and passes that Race to onItemClick.
 */
package racelist

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemProgramRaceBinding
import com.mylaps.eventapp.fivekada.R
import app.event.EventSelection
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState

/**
 * Shows a list of race items at an event
 */
class RaceAdapter(
    val onItemClick: (Race) -> Unit
) : RecyclerView.Adapter<RaceViewHolder>() {

    /**
     * RaceDiffCallback reads this list as the old list, so it must still hold the old races while
     * a diff is calculated.
     */
    @JvmField val races = mutableListOf<Race>()
    /**
     * The default of -1 selects no row unless some race has id -1.
     */
    @JvmField var selectedRaceId: Long = -1

    override fun getItemCount() = races.size

    override fun onBindViewHolder(holder: RaceViewHolder, position: Int) {
        val race = races[position]
        val selected = race.id == selectedRaceId
        // Only the last row hides its divider, so with 3 races position 2 has none.
        val lastPosition = position == races.lastIndex

        val icon = holder.binding.icon
        // Unselected rows use the theme's colorOnBackground tint and an icon chosen by state:
        // BEFORE and DURING show the start icon, and AFTER shows the finish icon.
        if (!selected) {
            icon.imageTintList =
                ColorStateList.valueOf(com.google.android.material.color.MaterialColors.getColor(icon, R.attr.colorOnBackground))
            icon.setImageResource(
                when (race.state) {
                    RaceState.BEFORE, RaceState.DURING -> R.drawable.ic_start
                    RaceState.AFTER -> R.drawable.ic_finish
                }
            )
        } else {
            icon.imageTintList = EventSelection.primaryColorStateList
            icon.setImageResource(R.drawable.ic_tracking)
        }

        // The text colour follows the same selection test as the icon, using the primary colour
        // when selected and the theme's titleTextColor otherwise.
        val color =
            if (selected) EventSelection.primaryColor
            else com.google.android.material.color.MaterialColors.getColor(holder.binding.root, R.attr.titleTextColor)
        holder.binding.nameAndDistance.setTextColor(color)
        holder.binding.nameAndDistance.text = holder.binding.nameAndDistance.context.getString(
            R.string.race_name_and_distance,
            race.name,
            race.distance(holder.binding.nameAndDistance.context, true)
        )
        holder.binding.info.text = race.info()
        // INVISIBLE keeps the check mark's space, so the row layout is the same whether or not the
        // row is selected.
        holder.binding.check.visibility = if (selected) View.VISIBLE else View.INVISIBLE
        holder.binding.divider.visibility = if (lastPosition) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RaceViewHolder {
        // The handler holds the adapter rather than a race, so a click always resolves against the
        // current races list.
        val clickHandler = RaceItemClickHandler(this)
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_race, parent, false)

        // Tracks the id of the first child view that could not be found
        var missingId = R.id.check
        // The views are looked up in a fixed order, and missingId is moved forward before each
        // lookup, so it names the first view that is absent.
        val check = ViewBindings.findChildViewById<ImageView>(view, R.id.check)
        if (check != null) {
            missingId = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            if (divider != null) {
                missingId = R.id.icon
                val raceIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
                if (raceIcon != null) {
                    missingId = R.id.info
                    val info = ViewBindings.findChildViewById<TextView>(view, R.id.info)
                    if (info != null) {
                        missingId = R.id.name_and_distance
                        val nameAndDistance = ViewBindings.findChildViewById<TextView>(view, R.id.name_and_distance)
                        if (nameAndDistance != null) {
                            val itemBinding = ItemProgramRaceBinding(
                                view as ConstraintLayout,
                                check,
                                divider,
                                raceIcon,
                                info,
                                nameAndDistance,
                                1
                            )
                            return RaceViewHolder(itemBinding, clickHandler)
                        }
                    }
                }
            }
        }
        // This is reached only when one of the five lookups returns null, and the message names
        // that view's resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
