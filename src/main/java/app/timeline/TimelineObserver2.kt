/*
 * Applies one kind of observed update to the timeline fragment, picked by the fixed mode given at
 * construction. Modes 0, 4 and 5 toggle the unread dot, the refresh spinner and the switch-event
 * button; 1 launches a refresh; 2 and 3 show the image overlay or a feature tour; any other mode
 * rebuilds the participant rows from a FollowingState.
 */
package app.timeline

import android.app.Activity
import android.graphics.Typeface
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import app.event.EventSelection
import app.navigation.ImageOverlayDirections
import app.navigation.ViewUtils
import app.preferences.AppPreferences
import com.mylaps.eventapp.fivekada.R
import kotlinx.coroutines.launch
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.timeline.TimelineFragment
import androidx.lifecycle.viewModelScope

class TimelineObserver2(val fragment: TimelineFragment, val mode: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // A null or non-Boolean value makes this cast throw; modes 4 and 5 cast the same
                // way.
                val visible = value as Boolean
                // INVISIBLE rather than GONE keeps the indicator's space, so hiding it does not
                // shift the layout.
                fragment.binding.unreadIndicator.visibility =
                    if (visible) View.VISIBLE else View.INVISIBLE
            }

            1 -> {
                val model = fragment.timelineViewModel
                // Any emitted value, including null, triggers the refresh.
                model.viewModelScope.launch(
                    block = RefreshTimelineCoroutine(model, null)
                )
            }

            2 -> {
                // Requires the host activity to be MainActivity; the overlay is shown only when
                // the launch intent carries no deep-link extra.
                if ((fragment.requireActivity() as MainActivity).intent.getParcelableExtra<Parcelable>("extra_deep_link") == null) {
                    val type = ImageOverlayType.TIMELINE
                    ViewUtils.navigateSafe(fragment.navController, ImageOverlayDirections(type))
                } else {
                    // With a pending deep link the overlay is skipped and the selected event is
                    // dropped from the stored list; remove takes out only its first occurrence.
                    val list = AppPreferences.imageOverlayEventIds.toMutableList()
                    list.remove(EventSelection.selectedEventId)
                    AppPreferences.imageOverlayEventIds = list
                }

            }

            3 -> {
                val switchEvent: View = fragment.binding.switchEvent
                val activity: Activity = fragment.requireActivity()
                val title = switchEvent.context.getString(R.string.switch_event_feature_discovery_title)
                val description =
                    switchEvent.context.getString(R.string.switch_event_feature_discovery_description)
                // Highlights the switch-event button with localized texts and an outer circle in
                // the event's primary color; the user can dismiss it.
                val target: TapTarget = TapTarget.forView(switchEvent, title, description)
                    .outerCircleColorInt(EventSelection.primaryColor)
                    .outerCircleAlpha(0.96f)
                    .titleTextSize(20)
                    .titleTextColor(R.color.white100)
                    .descriptionTextSize(16)
                    .descriptionTextColor(R.color.white100)
                    .textColor(R.color.white100)
                    .textTypeface(Typeface.SANS_SERIF)
                    .dimColor(R.color.black100)
                    .drawShadow(true)
                    .cancelable(true)
                    .tintTarget(true)
                    .transparentTarget(false)
                    .targetRadius(60)
                // The discovery view covers the whole decor view above all content.
                TapTargetView.showFor(activity, target)

            }

            4 -> {
                val refreshing = value as Boolean
                fragment.binding.swipeRefresh.setRefreshing(refreshing)
            }

            5 -> {
                val show = value as Boolean
                // The switch-event button and the spacer are shown alternately, so exactly one of
                // them takes layout space.
                fragment.binding.switchEvent.visibility = if (show) View.VISIBLE else View.GONE
                fragment.binding.space.visibility = if (show) View.GONE else View.VISIBLE
            }

            else -> {
                val state = value as FollowingState
                // keep the scroll position across the list update
                val layoutManager = fragment.binding.recyclerView.layoutManager
                // Saved before the list changes and restored below, even when no adapter is set.
                val savedState: Parcelable? = layoutManager?.onSaveInstanceState()
                val adapter = fragment.eventAdapter
                // Without an adapter from TimelineAdapterSetup, the state is dropped.
                if (adapter !== null) {
                    val list = state.participants.toMutableList()

                    // the participant linked to the own profile is shown inside the profile row
                    val ownParticipant = state.participants.firstOrNull { participant ->
                        val current = state.profile?.participant
                        // With no profile, or a profile without a participant, nothing matches and
                        // ownParticipant stays null.
                        current != null && participant.id == current.id
                    }

                    if (ownParticipant !== null) list.remove(ownParticipant)
                    // Example: participants A, B, C and a profile linked to B give the rows
                    // profile (holding B), A, C, "add"; with no profile the rows are "no_profile",
                    // A, B, C, "add".
                    val profile: Profile? =
                        if (ownParticipant !== null) {
                            val current = state.profile
                            if (current !== null) {
                                current.copy(participant = ownParticipant)
                            } else null
                        } else {
                            state.profile
                        }

                    val items = ArrayList<Any>()
                    // A null profile is dropped here, so the profile row appears only when one
                    // exists.
                    for (item in arrayOf<Any?>(profile, *list.toTypedArray()).asIterable()) {
                        if (item !== null) items.add(item)
                    }

                    val rows = ArrayList<Any>()

                    // placeholder rows for a missing profile and for the add button
                    if (!items.any { it is Profile }) rows.add("no_profile")
                    rows.addAll(items)
                    rows.add("add")

                    // The diff is computed before adapter.items is replaced and dispatched only
                    // after, so the adapter already reports the new rows when it gets the change
                    // notifications.
                    val diffResult = DiffUtil.calculateDiff(ParticipantDiffCallback(adapter, rows))
                    adapter.items.clear()
                    adapter.items.addAll(rows)
                    diffResult.dispatchUpdatesTo(adapter)
                }
                // Restoring after the dispatch keeps the list at the saved scroll position instead
                // of where the item changes moved it.
                if (savedState !== null) {
                    fragment.binding.recyclerView.layoutManager?.onRestoreInstanceState(savedState)
                }
            }
        }
    }
}
