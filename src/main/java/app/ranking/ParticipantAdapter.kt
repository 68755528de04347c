/*
 * Feeds a RecyclerView with participant rows and marker rows held in one list. The marker strings
 * "load_previous", "load_next" and "empty" become a progress row, a placeholder row and an
 * empty-state row. updateItems rebuilds that list and uses DiffUtil to report what changed.
 * Binding a progress or placeholder row calls the load-previous or load-next callback, so
 * scrolling a marker into view pulls in more data. Participants that are mid-race are bound
 * through a posted runnable on the holder's Handler. Each Handler used this way is recorded so
 * that recycling or detaching can cancel its pending work.
 */
package app.ranking

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ParticipantItemBinding
import app.event.EventSelection
import app.ui2.setFeatureVisibilityWithDefault
import app.loading.SessionStateBinding
import app.placeholder.PlaceholderViewHolders
import app.paging.ProgressViewHolder
import app.participant.BindRunnable
import app.participant.ButtonStateUpdater
import app.participant.EmptyRankingsViewHolder
import app.participant.ParticipantViewHolder
import app.theme.resolveThemedColor
import coil.load
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.global.Feature

class ParticipantAdapter(
    private val showEmptyState: Boolean,
    private val onParticipantClick: (Participant) -> Unit,
    private val onLoadPrevious: () -> Unit,
    private val onLoadNext: () -> Unit,
    private val onRetry: (() -> Unit)?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds Participant objects mixed with the marker strings. Only updateItems and removeItem
     * change it here, and both notify the adapter.
     */
    @JvmField val items: MutableList<Any> = mutableListOf()

    /**
     * Handed to every participant bind. RaceStateObserver sets it and then rebinds all rows.
     */
    var raceState: RaceState? = null
    /**
     * The participant whose position text is drawn in the event's primary colour. -1 matches no
     * participant unless one has that id.
     */
    @JvmField var selectedParticipantId: Long = -1L

    /**
     * Handlers that received a DURING bind runnable, kept so onDetachedFromRecyclerView can clear
     * them all.
     */
    private val pendingHandlers = mutableListOf<Handler>()

    /**
     * Participants and any unrecognised item fall back to type 0. "load_next" maps to 2, which
     * onCreateViewHolder does not list, so it gets a placeholder holder.
     */
    override fun getItemViewType(position: Int) = when (val item = items[position]) {
        is Participant -> 0
        is String -> when (item) {
            "load_previous" -> 1
            "load_next" -> 2
            "empty" -> 3
            else -> 0
        }

        else -> 0
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> {
                // Looks the item up at click time, so the click follows whatever participant sits
                // at that position after list changes.
                val onItemClick: (Int) -> Unit = { position ->
                    onParticipantClick(items[position] as Participant)
                }
                ParticipantViewHolder(
                    ParticipantItemBinding.bindParticipant(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_participant_ranking, parent, false)
                    ),
                    onItemClick,
                )
            }

            1 -> {
                val binding = SessionStateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Tints the spinner of the load-previous row with the selected event's primary
                // colour.
                binding.progress.also {
                    it.indeterminateTintList = EventSelection.primaryColorStateList
                }
                ProgressViewHolder(binding)
            }
            // Retry is optional. With a null onRetry, tapping retry does nothing.
            3 -> EmptyRankingsViewHolder.create(parent) { onRetry?.invoke() }

            else -> PlaceholderViewHolders.create(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        when (holder) {
            is ParticipantViewHolder -> {
                // Reads the mutable fields once, so this bind uses one consistent snapshot.
                val selectedId = selectedParticipantId
                val participant = item as Participant
                val raceState = raceState
                // Only the very last row hides its divider. When a "load_next" row follows, the
                // last participant keeps its divider.
                val showDivider = position != items.lastIndex

                val handler = holder.handler
                // A recycled holder may still have a runnable posted for its previous participant.
                // Clearing it stops stale data from overwriting this bind.
                handler.removeCallbacksAndMessages(null)
                // Cleared before any load. A participant with no image URL then shows only
                // initials, never the previous occupant's photo.
                holder.clearImage()

                holder.binding.followButton
                    .setFeatureVisibilityWithDefault(
                        Feature.LIVE_TRACKING,
                        stateUpdater = ButtonStateUpdater(participant),
                    )

                with(holder.binding.position) {
                    setTextColor(
                        if (participant.id == selectedId) {
                            EventSelection.primaryColor
                        } else {
                            resolveThemedColor(R.attr.titleTextColor)
                        }
                    )
                }

                participant.profile?.imageUrl?.let { imageUrl ->
                    holder.binding.image.load(imageUrl)
                }

                with(holder.binding.initials) {
                    text = participant.initials
                    // Initials show only when there is no image URL to load.
                    isVisible = participant.profile?.imageUrl == null
                }

                holder.binding.name.text = participant.fullName

                // Before and after the race the row binds at once. During the race, binding is
                // handed to a runnable on the holder's Handler.
                when (participant.state.raceState) {
                    RaceState.BEFORE,
                    RaceState.AFTER -> {
                        holder.bind(participant, raceState)
                    }

                    RaceState.DURING -> {
                        val bindRunnable = BindRunnable(holder, participant, raceState)
                        holder.handler.post(bindRunnable)

                        // Recorded so that detaching the adapter can cancel this posted work.
                        pendingHandlers += holder.handler
                    }
                    else -> {
                        // Other states need no binding
                    }
                }

                holder.binding.divider.isVisible = showDivider
            }
            is ProgressViewHolder -> onLoadPrevious()
            is PlaceholderViewHolders -> onLoadNext()
        }
    }

    /**
     * Cancels every posted bind, so no runnable touches views after the adapter leaves its
     * RecyclerView.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        pendingHandlers.forEach { handler ->
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Stops a pending DURING bind from writing into a holder that is being reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ParticipantViewHolder) {
            holder.handler.removeCallbacksAndMessages(null)
        }
    }

    /** Takes the row at [position] out of the list, as the linked participant's card takes its own row out. */
    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    fun updateItems(
        participants: List<Participant>,
        hasPreviousPlaceholder: Boolean,
        hasNextPlaceholder: Boolean,
    ) {
        // Order is: optional "load_previous", then participants, then one trailing marker.
        val newItems = mutableListOf<Any>()

        if (hasPreviousPlaceholder) {
            newItems += "load_previous"
        }

        newItems.addAll(participants)

        // The list can be empty only with no previous marker and no participants. In that case
        // "empty" wins over "load_next". Example: no participants, hasPrevious false, hasNext true
        // and showEmptyState true give ["empty"]. With showEmptyState false they give
        // ["load_next"].
        if (newItems.count() == 0 && showEmptyState) {
            newItems += "empty"
        } else if (hasNextPlaceholder) {
            newItems += "load_next"
        }

        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = items.size

            override fun getNewListSize() = newItems.size

            // Participants match by id. Marker rows never match, so DiffUtil reports them as
            // removed and inserted on every update, and a visible marker is bound again, calling
            // its load callback again.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = items[oldItemPosition]
                val newItem = newItems[newItemPosition]

                return when {
                    // Items are the same if IDs are the same
                    oldItem is Participant && newItem is Participant ->
                        oldItem.id == newItem.id

                    else -> false
                }
            }

            // Relies on Participant equality. A matched participant whose data differs is reported
            // as changed and rebound.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val oldItem = items[oldItemPosition]
                val newItem = newItems[newItemPosition]

                return when {
                    // Items contents are only the same if all properties are equal
                    oldItem is Participant && newItem is Participant -> oldItem == newItem

                    else -> false
                }
            }
        })

        // The diff above reads items as the old list, so it must be calculated before the list is
        // replaced here.
        items.clear()
        items.addAll(newItems)

        // Dispatched after the swap, so the adapter already reports the new items when
        // RecyclerView applies the changes.
        diffResult.dispatchUpdatesTo(this)
    }
}
