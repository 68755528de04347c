/*
 * Feeds a RecyclerView with a mixed list of participants and two string marker rows, one for the
 * empty state and one for loading more. submit builds the new list, diffs it against items with
 * ParticipantsDiffCallback, swaps the contents, then dispatches the changes. Participants bind to
 * a compact or a global layout. A participant who is racing gets a runnable on the holder's
 * main-looper handler, and that runnable is removed on rebind, on recycle, and through
 * cancelTimers when the adapter is detached. Binding the placeholder row requests the next page.
 */
package app.participants2

import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemParticipantBinding
import app.binding.ItemParticipantGlobalBinding
import app.ui2.applyForFeature
import app.participant.EmptyRankingsViewHolder
import app.placeholder.PlaceholderViewHolders
import coil.load
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.global.Feature

class ParticipantsAdapter(
    val useGlobalLayout: Boolean = false,
    val showEmpty: Boolean = false,
    val onParticipantClick: ((Any) -> Unit)? = null,
    val onEmptyClick: (() -> Unit)? = null,
    val onLoadMore: (() -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** The find and search screens' form: the empty row (shown when [showFilters]) opens the settings. */
    constructor(
        showFilters: Boolean,
        onParticipantClicked: (Any) -> Unit,
        onOpenSettings: () -> Unit,
        loadNextPage: () -> Unit,
    ) : this(showEmpty = showFilters, onParticipantClick = onParticipantClicked, onEmptyClick = onOpenSettings,
        onLoadMore = loadNextPage)

    /**
     * The diff callback reads this list as the old list, so it must be replaced only after the
     * diff is calculated.
     */
    val items = mutableListOf<Any>()
    /**
     * A holder's handler is added on every bind during a race, so the same handler can appear more
     * than once; cancelTimers clears all of them.
     */
    val pendingHandlers = mutableListOf<Handler>()

    fun submit(
        participants: List<Any>,
        hasMore: Boolean = false,
        onScrolled: ((Int) -> Unit)? = null,
    ) {
        val newItems = mutableListOf<Any>().apply {
            addAll(participants)

            // The empty row excludes the load-more row. Empty input with showEmpty gives [EMPTY].
            // Three participants with hasMore give those three plus LOAD_NEXT. Empty input without
            // showEmpty but with hasMore gives [LOAD_NEXT].
            if (isEmpty() && showEmpty) {
                add(EMPTY)
            } else if (hasMore) {
                add(LOAD_NEXT)
            }
        }

        // The diff runs before items changes because the callback reads adapter.items as the old
        // list.
        val result = DiffUtil.calculateDiff(ParticipantsDiffCallback(this, newItems))
        items.clear()
        items.addAll(newItems)
        result.dispatchUpdatesTo(this)

        onScrolled?.let { onScrolled ->
            val position = items.indexOfFirst { it is Participant && it.isLinkedParticipant }
            // The callback receives the index of the first linked participant, or -1 when there is
            // none.
            onScrolled(position)
        }
    }

    /** [submit] as the following screen calls it: a null list clears the rows. */
    fun submitList(participants: List<Any>?) = submit(participants.orEmpty())

    /** Shows a participant's changed follow state in its row; a participant not listed is ignored. */
    fun setFavorite(participant: Participant?) {
        participant ?: return
        // Rows are matched by id, so the new object replaces the row in place without a diff.
        val position = items.indexOfFirst { it is Participant && it.id == participant.id }
        if (position != -1) {
            items[position] = participant
            notifyItemChanged(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Type 0 is the compact participant row, 1 the global row, 2 load-next and 3 the empty
        // row; any other item falls back to 0.
        return when (val item = items[position]) {
            is Participant -> if (useGlobalLayout) 1 else 0
            is String -> when (item) {
                LOAD_NEXT -> 2
                EMPTY -> 3
                else -> 0
            }

            else -> 0
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> {
                val binding = ItemParticipantBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // The clicked position is looked up in items when the click happens, so it
                // reflects the current list.
                ParticipantViewHolder2(binding) { original ->
                    onParticipantClick?.invoke(items[original] as Participant)
                }
            }

            1 -> {
                val binding = ItemParticipantGlobalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // A global row's click passes the participant's event; nothing is passed when the
                // event is null.
                ParticipantViewHolder(binding) { position ->
                    (items[position] as Participant).event?.let { event ->
                        onParticipantClick?.invoke(event)
                    }
                }
            }

            // Type 2 has no branch of its own and gets the placeholder from the else branch.
            3 -> EmptyRankingsViewHolder.create(parent) {
                onEmptyClick?.invoke()
            }

            else -> PlaceholderViewHolders.create(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        if (holder is ParticipantViewHolder2) {
            item as Participant
            val isLast = position == items.lastIndex

            // Callbacks are removed first, so a timer left from the participant previously bound
            // here stops updating this row.
            holder.handler.removeCallbacksAndMessages(null)
            holder.clearImage()

            holder.binding.followButton.applyForFeature(Feature.LIVE_TRACKING) {
                setProfileState(item)
                setLoading(false)
            }

            holder.binding.startNumber.text = item.startNumber ?: ""

            item.profile?.imageUrl?.let { imageUrl ->
                holder.binding.image.load(imageUrl)
            }

            holder.binding.initials.text = item.initials
            // The initials show only when there is no image URL.
            holder.binding.initials.isGone = item.profile?.imageUrl != null
            holder.binding.name.text = item.fullName
            // The last row has no divider.
            holder.binding.divider.isVisible = !isLast

            when (item.state.raceState) {
                RaceState.BEFORE -> {
                    holder.updateTimeText(item)
                }

                RaceState.DURING -> {
                    // Update the time every second
                    val timer = object : Runnable {
                        // The first run happens at once through post, and each run then re-posts
                        // itself 1000 ms later until the handler is cleared.
                        override fun run() {
                            holder.updateTimeText(item)
                            holder.handler.postDelayed(this, 1000)
                        }
                    }
                    holder.handler.post(timer)
                    pendingHandlers.add(holder.handler)
                }

                RaceState.AFTER -> {
                    holder.updateTimeText(item)
                }
            }
        } else if (holder is ParticipantViewHolder) {
            item as Participant
            val isLast = position == items.lastIndex

            holder.handler.removeCallbacksAndMessages(null)
            holder.clearImage()

            holder.binding.followButton.setProfileState(item)
            holder.binding.followButton.setLoading(false)

            holder.binding.eventName.text = item.event?.name
            holder.binding.eventName.isVisible = item.event != null

            item.profile?.imageUrl?.let { imageUrl ->
                holder.binding.image.load(imageUrl)
            }

            holder.binding.initials.text = item.initials
            holder.binding.initials.isGone = item.profile?.imageUrl != null
            holder.binding.divider.isVisible = !isLast

            holder.binding.name.text = item.fullName

            // A null race counts as UNKNOWN, which hides the sport icon.
            val sport = item.race?.sport ?: Sport.UNKNOWN
            if (sport != Sport.UNKNOWN) {
                holder.binding.sport.setSport(sport)
            }
            holder.binding.sport.isVisible = sport != Sport.UNKNOWN

            when (item.state.raceState) {
                RaceState.BEFORE -> {
                    holder.updateProgress(item)
                }

                RaceState.DURING -> {
                    // Keep refreshing the progress while the participant is in the race
                    val timer = ProgressUpdater(holder, item)
                    holder.handler.post(timer)
                    pendingHandlers.add(holder.handler)
                }

                RaceState.AFTER -> {
                    holder.updateProgress(item)
                }
            }
        } else if (holder is PlaceholderViewHolders) {
            // Every bind of the placeholder row requests the next page.
            onLoadMore?.invoke()
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Detaching stops every timer still registered in pendingHandlers.
        cancelTimers()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is ParticipantViewHolder2) {
            // Stops the recycled holder's timer so it no longer updates a row that has gone off
            // screen.
            holder.handler.removeCallbacksAndMessages(null)
        } else if (holder is ParticipantViewHolder) {
            holder.handler.removeCallbacksAndMessages(null)
        }
    }

    fun cancelTimers() {
        pendingHandlers.forEach { it.removeCallbacksAndMessages(null) }
    }

    private companion object {
        /**
         * Any string in the list equal to one of these values is drawn as a marker row.
         */
        const val LOAD_NEXT = "load_next"
        const val EMPTY = "empty"
    }
}
