/*
 * Shows a mixed row of participants, the user's profile, a profile placeholder and an add item,
 * choosing each view type from the entry's class or string value. onCreateViewHolder inflates the
 * matching layout, looks up its views by id and builds a binding and a holder. onBindViewHolder
 * then fills those views according to the holder's class. While a race runs, binding posts a
 * ticker to the holder's Handler and records that Handler in handlers; onViewRecycled and
 * onDetachedFromRecyclerView remove pending callbacks. The items list is shared by type lookup,
 * binding and the click lambdas, which read it by position when clicked.
 */
package app.timeline

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.github.lzyzsd.circleprogress.DonutProgress
import android.view.LayoutInflater
import com.mylaps.eventapp.fivekada.R

import androidx.viewbinding.ViewBindings
import coil.request.ImageRequest
import app.eventdetail.ImageTargetUtils
import app.dialog.Recyclable
import coil.imageLoader
import app.binding.DonutProgressBinding as ParticipantItemBinding
import databinding.PlaceholderItemBinding
import app.event.model.TintedColor
import app.event.EventSelection
import app.viewholders.ParticipantProgressViewHolder
import holders.ProfileProgressViewHolder
import holders.PlaceholderViewHolder
import app.viewholders.ClickableViewHolder
import app.viewholders.EventProgressTicker
import app.viewholders.AltProgressTicker

import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.RaceState

/**
 * onItemClick receives the Participant or Profile at the clicked position, onPlaceholderClick
 * serves the "no_profile" entry and onAddClick serves the add entry; the last two get no item.
 */
class ParticipantAdapter(
    val onItemClick: (Any) -> Unit,
    val onPlaceholderClick: () -> Unit,
    val onAddClick: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Entries may be a Participant, a Profile, the string "no_profile", or anything else, which is
     * shown as the add item. Click lambdas look positions up here when a click happens, so the
     * list must match what the RecyclerView was last notified of.
     */
    val items = mutableListOf<Any>()
    /**
     * Every Handler that got a running-race ticker is added here, at most once. The list is
     * cleared when the adapter is detached.
     */
    val handlers = mutableListOf<Handler>()

    override fun getItemCount(): Int = items.size

    // 0: participant, 1: profile placeholder, 2: profile, 3: add participant
    override fun getItemViewType(position: Int) = when (val item = items[position]) {
        is Participant -> 0
        is Profile -> 2
        is String -> when (item) {
            "no_profile" -> 1
            else -> 3
        }
        else -> 3
    }

    /**
     * Dispatches on the holder's class rather than on the position's view type.
     * ClickableViewHolder has no branch, so the add item keeps its layout exactly as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            // Regular participant view
            is ParticipantProgressViewHolder -> with(holder.binding) {
                val handler = holder.handler

                // The cast holds only while view type 0, which creates this holder, is returned
                // for Participant entries alone.
                val item = items[position] as Participant

                // A recycled holder may still have a ticker queued for its previous item; removing
                // it first keeps old data from overwriting this bind.
                handler.removeCallbacksAndMessages(null)
                holder.unbind()

                // Show follow button
                followButton.setProfileState(item)
                // Clears any loading state left on the button by an earlier item bound to this
                // view.
                followButton.setLoading(false)

                // Load profile image if available
                item.profile?.imageUrl?.let { url ->
                    val imageLoader = image.context.imageLoader
                    // The URL is handed to ImageTargetUtils together with the context's shared
                    // Coil loader; when the profile has no URL, no request is made and the
                    // initials are shown instead.
                    val request = ImageRequest.Builder(image.context)
                    request.data(url)
                    ImageTargetUtils.loadImageInto(request, image, imageLoader)
                }

                // Load user initials
                initials.text = item.initials

                // Only show initials when there's no image
                initials.visibility = if (item.profile?.imageUrl == null) View.VISIBLE else View.GONE

                // Show profile name or "You"
                name.text = if (item.isLinkedParticipant) {
                    // A linked participant is labelled with the localized "you" string instead of
                    // the full name.
                    root.context.getString(R.string.timeline_you)
                } else {
                    item.fullName
                }

                // Show correct progress ticker depending on race state
                when (item.state.raceState) {
                    // Start a ticker that updates the progress while the race is running
                    RaceState.DURING -> {
                        // The ticker is a Runnable on the holder's own Handler. The membership
                        // check keeps each Handler in handlers at most once, even when the same
                        // holder is rebound many times during a race.
                        handler.post(EventProgressTicker(holder, item)).also {
                            // Store in list to cleanup when recyclerview is detached
                            if (handler !in handlers) handlers.add(handler)
                        }
                    }

                    // Show start/finish state
                    RaceState.BEFORE, RaceState.AFTER -> {
                        // Before or after the race the value is fixed, so it is set once from
                        // progressAt().percent() and no ticker is posted.
                        progress.progress = item.progressAt().percent()
                    }

                    else -> {}
                }
            }

            // Regular profile view
            is ProfileProgressViewHolder -> with(holder.binding) {
                val handler = holder.handler
                // Reaching this branch means view type 2, which is returned only for Profile
                // entries.
                val item = items[position] as Profile

                // Same cleanup as for participants: drop a ticker queued for the previous item,
                // then unbind.
                handler.removeCallbacksAndMessages(null)
                holder.unbind()

                // Show profile initials and label
                initials.text = item.displayName()
                // The label is always the fixed "your profile" string; the profile's own name
                // appears only through displayName() in the initials view.
                name.text = root.context.getString(R.string.timeline_your_profile)

                // Load user image if available
                item.imageUrl?.let { url ->
                    val imageLoader = image.context.imageLoader
                    val request = ImageRequest.Builder(image.context)
                    request.data(url)
                    ImageTargetUtils.loadImageInto(request, image, imageLoader)
                }
                // Initials are hidden whenever the profile has an image URL, whether or not the
                // load succeeds.
                initials.visibility = if (item.imageUrl == null) View.VISIBLE else View.GONE

                // Load progress
                item.participant?.let { participant ->
                    // Show correct progress ticker depending on race state
                    when (participant.state.raceState) {
                        // Start a ticker that updates the progress while the race is running
                        RaceState.DURING -> {
                            // Progress comes from the profile's linked participant; a profile
                            // without one gets no progress update at all.
                            handler.post(AltProgressTicker(holder, participant)).also {
                                // Store in list to cleanup when recyclerview is detached
                                if (handler !in handlers) handlers.add(handler)
                            }
                        }

                        // Show start/finish state
                        RaceState.BEFORE, RaceState.AFTER -> {
                            // Fixed value for races that have not started or have finished,
                            // without a ticker.
                            progress.progress = participant.progressAt().percent()
                        }
                        else -> {}
                    }
                }
            }

            // Placeholder item to add a profile
            is PlaceholderViewHolder -> with(holder.binding) {
                // The button is given a tinted add icon in the secondary colors instead of a
                // participant's follow state.
                val profileState = TintedColor(
                    EventSelection.getSecondaryColorStateList(),
                    R.drawable.ic_add,
                )

                followButton.setProfileState(profileState)
                // Resets any loading state the recycled button may still show.
                followButton.setLoading(false)
            }
        }
    }

    /**
     * Example: if horizontal_participant_item lacked R.id.initials, followButton, image and
     * imageContainer would be found, id would then be set to R.id.initials, the lookup would
     * return from the block, and the exception would name initials. View type 2 and any unlisted
     * value fall to the profile branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each layout's views are looked up in order; the first missing one is reported
        when (viewType) {
            // Regular participant view
            0 -> {
                // attachToRoot is false because the RecyclerView attaches item views itself.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.horizontal_participant_item, parent, false)
                var id = R.id.followButton
                // return@bind leaves only this block; a successful build returns from
                // onCreateViewHolder directly, so falling through to the throw always means a view
                // was missing.
                run bind@{
                    val followButton = ViewBindings.findChildViewById(view, id) as EventProfileStateButton? ?: return@bind
                    id = R.id.image
                    val image = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind
                    id = R.id.imageContainer
                    val imageContainer = ViewBindings.findChildViewById(view, id) as CardView? ?: return@bind
                    id = R.id.initials
                    val initials = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                    id = R.id.name
                    val name = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                    id = R.id.progress
                    val progress = ViewBindings.findChildViewById(view, id) as DonutProgress? ?: return@bind
                    // ParticipantItemBinding is DonutProgressBinding under an import alias. The
                    // root must be a ConstraintLayout, or the cast throws ClassCastException.
                    val binding = ParticipantItemBinding(
                        view as ConstraintLayout, followButton, image, imageContainer, initials, name, progress, 0,
                    )
                    // The lambda receives a position and reads items at click time, so it forwards
                    // whatever entry currently sits there.
                    return ParticipantProgressViewHolder(binding) { position -> onItemClick(items[position]) }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            // Placeholder item to add a profile
            1 -> {
                // This layout has no initials view, so PlaceholderItemBinding takes one view fewer
                // than the participant binding.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.horizontal_profile_placeholder_item, parent, false)
                var id = R.id.followButton
                run bind@{
                    val followButton = ViewBindings.findChildViewById(view, id) as EventProfileStateButton? ?: return@bind
                    id = R.id.image
                    val image = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind
                    id = R.id.imageContainer
                    val imageContainer = ViewBindings.findChildViewById(view, id) as CardView? ?: return@bind
                    id = R.id.name
                    val name = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                    id = R.id.progress
                    val progress = ViewBindings.findChildViewById(view, id) as DonutProgress? ?: return@bind
                    val binding = PlaceholderItemBinding(
                        view as ConstraintLayout, followButton, image, imageContainer, name, progress, 1,
                    )
                    // The placeholder click passes no item; it only calls onPlaceholderClick.
                    return PlaceholderViewHolder(binding, onPlaceholderClick)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            // Add participant item
            3 -> {
                // Uses the same binding shape as the placeholder, but a different layout and a
                // ClickableViewHolder wired to onAddClick.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.horizontal_add_participant_item, parent, false)
                var id = R.id.followButton
                run bind@{
                    val followButton = ViewBindings.findChildViewById(view, id) as EventProfileStateButton? ?: return@bind
                    id = R.id.image
                    val image = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind
                    id = R.id.imageContainer
                    val imageContainer = ViewBindings.findChildViewById(view, id) as CardView? ?: return@bind
                    id = R.id.name
                    val name = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                    id = R.id.progress
                    val progress = ViewBindings.findChildViewById(view, id) as DonutProgress? ?: return@bind
                    val binding = PlaceholderItemBinding(
                        view as ConstraintLayout, followButton, image, imageContainer, name, progress, 0,
                    )
                    return ClickableViewHolder(binding, onAddClick)
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }

            // Regular profile view
            else -> {
                // Built exactly like the participant holder, but with the profile layout and
                // ProfileProgressViewHolder.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.horizontal_profile_participant_item, parent, false)
                var id = R.id.followButton
                run bind@{
                    val followButton = ViewBindings.findChildViewById(view, id) as EventProfileStateButton? ?: return@bind
                    id = R.id.image
                    val image = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@bind
                    id = R.id.imageContainer
                    val imageContainer = ViewBindings.findChildViewById(view, id) as CardView? ?: return@bind
                    id = R.id.initials
                    val initials = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                    id = R.id.name
                    val name = ViewBindings.findChildViewById(view, id) as TextView? ?: return@bind
                    id = R.id.progress
                    val progress = ViewBindings.findChildViewById(view, id) as DonutProgress? ?: return@bind
                    val binding = ParticipantItemBinding(
                        view as ConstraintLayout, followButton, image, imageContainer, initials, name, progress, 1,
                    )
                    // As with participants, the clicked entry is looked up by position when the
                    // click happens.
                    return ProfileProgressViewHolder(binding) { position -> onItemClick(items[position]) }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            }
        }
    }

    /**
     * Stops every ticker ever posted through this adapter, including those on holders that are
     * still on screen, then forgets the Handlers. Handlers are added to the list only during
     * binding.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        handlers.forEach { it.removeCallbacksAndMessages(null) }
        handlers.clear()
    }

    /**
     * Recycling stops only this holder's callbacks; its Handler stays in handlers until the
     * adapter is detached.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Unbind view holder if it implements Recyclable
        if (holder is Recyclable) {
            // Recyclable holders release their per-item state before reuse; holders that are not
            // Recyclable skip this step.
            holder.unbind()
        }

        when (holder) {
            // Cleanup handler
            is ParticipantProgressViewHolder -> holder.handler.removeCallbacksAndMessages(null)
            is ProfileProgressViewHolder -> holder.handler.removeCallbacksAndMessages(null)
        }
    }
}
