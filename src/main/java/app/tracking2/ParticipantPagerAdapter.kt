/*
 * Shows followed participants as pages of a RecyclerView-based pager. items is the shown list. It
 * is mutable and exposed to Java as a field, and ParticipantDiffCallback compares it by id against
 * a new list. onCreateViewHolder inflates one page layout, and onBindViewHolder fills the page's
 * three text views and its tap listener from the participant at that position.
 */
package app.tracking2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.event.EventSelection
import app.navigation.ViewUtils
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Participant
import java.time.format.DateTimeFormatter

/**
 * The map's pager of followed participants: one page each with their name and last passing; a tap on a
 * page hands its participant to [onClick].
 */
class ParticipantPagerAdapter(
    val onClick: (Participant) -> Unit,
) : RecyclerView.Adapter<ParticipantPagerAdapter.PageHolder>() {

    @JvmField
    val items = mutableListOf<Participant>()

    /**
     * This is the same list object as items, only typed read-only, so changes made through items
     * show here too.
     */
    val participants: List<Participant> get() = items

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder =
        PageHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tracking_participant, parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val participant = items[position]
        val context = holder.itemView.context
        holder.initials.text = participant.initials
        holder.initials.backgroundTintList = EventSelection.primaryColorStateList
        holder.name.text = participant.fullName
        // With a last passing, the text gets its distance, formatted by ViewUtils.formatDistance,
        // and its time as 24-hour HH:mm, e.g. 14:05. With no passing, the no-passing string is
        // shown instead.
        holder.passing.text = participant.last_passing?.let {
            context.getString(
                R.string.tracking_last_passing,
                ViewUtils.formatDistance(it.distance, context, true, 1),
                it.time.format(DateTimeFormatter.ofPattern("HH:mm")),
            )
        } ?: context.getString(R.string.tracking_no_passing)
        // The listener captures the participant bound now, not the position. Each rebind replaces
        // it, so a tap reports the participant the page currently shows.
        holder.itemView.setOnClickListener { onClick(participant) }
    }

    class PageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val initials: TextView = view.findViewById(R.id.initials)
        val name: TextView = view.findViewById(R.id.name)
        val passing: TextView = view.findViewById(R.id.passing)
    }
}
