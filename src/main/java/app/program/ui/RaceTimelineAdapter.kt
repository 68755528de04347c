package app.program.ui

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.mylaps.eventapp.fivekada.R
import app.binding.ItemProgramRaceBinding
import nu.veldezo.event_core.data.model.Icon
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.RaceState

/**
 * Display all races in the program in a vertical timeline structure
 *
 * Will show the time until the race starts
 */
class RaceTimelineAdapter(
    private val onRaceClick: (Race) -> Unit
) : RecyclerView.Adapter<RaceViewHolder>() {

    /**
     * Replaced only in submitRaces; click handlers and binds index into this list.
     */
    private val races = ArrayList<Race>()
    private val handlers = ArrayList<Handler>()

    override fun getItemCount(): Int = races.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RaceViewHolder {
        return RaceViewHolder(
            ItemProgramRaceBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onClick = { onRaceClick(races[it]) }
        )
    }

    override fun onBindViewHolder(holder: RaceViewHolder, position: Int) {
        val race = races[position]
        // Decided at bind time; a row bound as last keeps its hidden divider until it is rebound.
        val isLast = position == races.size - 1

        // Remove and reset any callbacks in the current holder
        holder.clearCallbacks()

        // Set icon and name
        holder.binding.icon.setImageResource(
            when (race.state) {
                RaceState.BEFORE, RaceState.DURING -> Icon.START
                RaceState.AFTER -> Icon.FINISH
            }.imageRes
        )
        holder.binding.name.text = race.name

        // Don't show the divider for the last race
        holder.binding.divider.isGone = isLast

        // Set status and/or timer
        holder.binding.root.context.apply {
            when (race.state) {
                RaceState.BEFORE -> {
                    // Only races that have not started get a countdown. Each unit label is cut to
                    // its first character, and first() throws on an empty string. The runnable
                    // reposts itself every second, which is why every path that reuses or drops a
                    // holder clears its callbacks.
                    CountdownRunnable(
                        race = race,
                        holder = holder,
                        day = getString(R.string.timeline_counter_unit_days).first(),
                        hour = getString(R.string.timeline_counter_unit_hours).first(),
                        minute = getString(R.string.timeline_counter_unit_minutes).first(),
                        second = getString(R.string.timeline_counter_unit_seconds).first()
                    ).also {
                        holder.handler.post(it)
                    }.also {
                        // Each handler is kept once, so detaching the adapter stops countdowns on
                        // holders that were never recycled.
                        if (holder.handler !in handlers) handlers.add(holder.handler)
                    }
                }
                RaceState.DURING -> {
                    holder.binding.status.text = getString(R.string.program_race_status_during)
                }
                RaceState.AFTER -> {
                    holder.binding.status.text = getString(R.string.program_race_status_after)
                }
            }
        }
    }

    /**
     * Remove all callbacks when the adapter is detached from the RecyclerView
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // A null token removes every pending callback and message on each handler, including
        // self-reposting countdowns.
        handlers.forEach { it.removeCallbacksAndMessages(null) }
        handlers.clear()
    }

    /**
     * Remove callbacks when the view is recycled
     */
    override fun onViewRecycled(holder: RaceViewHolder) {
        holder.clearCallbacks()
    }

    /**
     * Remove callbacks as soon as the view is detached from the window
     */
    override fun onViewDetachedFromWindow(holder: RaceViewHolder) {
        holder.clearCallbacks()
    }

    /**
     * Rebind when the view is attached again so its countdown starts again
     */
    override fun onViewAttachedToWindow(holder: RaceViewHolder) {
        val position = holder.adapterPosition
        if (position != RecyclerView.NO_POSITION && position < races.size) {
            onBindViewHolder(holder, position)
        }
    }

    /**
     * Submit a new list of races, will update the adapter and notify the changes
     */
    fun submitList(newRaces: List<Race>, onCommitted: () -> Unit) {
        submitRaces(newRaces)
        onCommitted()
    }

    fun submitRaces(newRaces: List<Race>) {
        val diffCallback = object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = races.size

            override fun getNewListSize(): Int = newRaces.size

            // Rows are matched by id. Their content is then compared with equals to decide whether
            // a matched row needs a rebind.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                races[oldItemPosition].id == newRaces[newItemPosition].id

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                races[oldItemPosition] == newRaces[newItemPosition]
        }

        // The diff reads the old list through races, so it must be calculated before the list is
        // replaced. It is dispatched afterwards so the resulting rebinds see the new races.
        val diff = DiffUtil.calculateDiff(diffCallback)
        races.clear()
        races.addAll(newRaces)
        diff.dispatchUpdatesTo(this)
    }
}
