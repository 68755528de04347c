/*
 * Draws a profile into the event profile screen each time the observed value changes, and does
 * nothing for null. Each update resets the avatar and rebinds the swipe-refresh and click
 * listeners with the new profile. It picks the header title, start number label and tap handler
 * from the role, the start number and the race state. The follower widgets also depend on the
 * LIVE_TRACKING flag in FeatureFlagStore. Last, it either asks the view model for the activity or
 * pushes an empty list into listUpdates, so some update reaches the list on every change.
 */
package app.profile

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import app.event.EventSelection
import app.event.model.TintedColor
import app.ui2.applyForFeature
import coil.clear
import app.refresh.ProfileRefreshListener
import coil.load
import com.mylaps.eventapp.fivekada.R
import contact.ViewClickListener
import globalcache.FeatureFlagStore
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.profile.EventProfileFragment
import nu.veldezo.event_core.global.Feature

private typealias ClickListener = EventProfileClickListener

class EventProfileObserver2(
    private val fragment: EventProfileFragment
) : Observer<Profile?> {
    override fun onChanged(profile: Profile?) {
        if (profile != null) {
            val raceState = profile.participant?.race?.state
            fragment.binding.apply {
                // Avatar
                avatar.clear()
                // clear() cancels any pending Coil request so an earlier profile's image cannot
                // arrive late, and the null drawable empties the view before the new URL, if any,
                // loads.
                avatar.setImageDrawable(null)
                profile.avatarUrl?.let { avatar.load(it) }
                // The placeholder depends only on whether a URL exists, so a URL that fails to
                // load still hides it.
                avatarPlaceholder.isVisible = profile.avatarUrl == null
                startNumberButton.applyForFeature(Feature.LIVE_TRACKING) {
                    isVisible = profile.settings?.role != null
                }

                // Replaced on every update so a pull to refresh works with the latest profile, not
                // one captured by an earlier listener.
                swipeRefresh.setOnRefreshListener(ProfileRefreshListener(fragment, profile))

                // Computed once for the stats section; null settings or a null role count as not a
                // participant.
                val isParticipant = profile.settings?.role == ProfileRole.PARTICIPANT

                actionButton.applyForFeature(Feature.LIVE_TRACKING) {
                    isVisible = profile.participant != null
                    setOnClickListener(ViewClickListener(fragment, profile))
                }

                // Header title depends on the role and the race state
                title.text = when (profile.settings?.role) {
                    // Participants get one of three titles: DURING and AFTER have their own, and
                    // any other state, including a null race, uses the before title, which also
                    // serves visitors and a null role.
                    ProfileRole.PARTICIPANT -> fragment.getString(
                        when (raceState) {
                            RaceState.DURING -> R.string.profile_header_title_participant_during
                            RaceState.AFTER -> R.string.profile_header_title_participant_after
                            else -> R.string.profile_header_title_participant_before
                        }
                    )
                    ProfileRole.SUPPORTER -> fragment.getString(R.string.profile_header_title_supporter)
                    else -> fragment.getString(R.string.profile_header_title_participant_before)
                }

                // The end-side check icon is set or cleared on every update, so it cannot linger
                // from a previously verified profile.
                startNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    null,
                    null,
                    if (profile.isVerified()) {
                        ContextCompat.getDrawable(
                            fragment.requireContext(),
                            R.drawable.ic_check_circle
                        )
                    } else {
                        null
                    },
                    null
                )

                // Start number button
                connectStartNrButton.setProfileState(
                    TintedColor(
                        EventSelection.secondaryColorStateList,
                        R.drawable.ic_add
                    )
                )

                // A null role matches no branch, so label, arrow and tap listener keep whatever an
                // earlier update set.
                when (profile.settings?.role) {
                    ProfileRole.PARTICIPANT -> {
                        // Tested before the race, so a participant without a start number always
                        // gets the connect label, whatever the race data holds.
                        if (profile.settings?.startNumber == null) {
                            connectStartNrButton.isVisible = true
                            arrow.isVisible = false

                            startNumberLabel.setText(R.string.profile_connect_your_start_number)
                            startNumberButton.setOnClickListener(
                                ClickListener(
                                    fragment,
                                    8
                                )
                            )
                        } else if (profile.participant?.race != null) {
                            // With a start number and a race, the label shows the race name and a
                            // tap goes to ViewClickListener with the profile instead of a numbered
                            // EventProfileClickListener.
                            connectStartNrButton.isVisible = false
                            arrow.isVisible = true

                            startNumberLabel.text = profile.participant?.race?.name
                            startNumberButton.setOnClickListener(ViewClickListener(fragment, profile))
                        } else {
                            // A start number with no race reuses the connect layout, but with the
                            // update label and a different click code.
                            connectStartNrButton.isVisible = true
                            arrow.isVisible = false

                            startNumberLabel.setText(R.string.profile_update_your_start_number)
                            startNumberButton.setOnClickListener(ClickListener(fragment, 9))
                        }
                    }

                    ProfileRole.SUPPORTER -> {
                        connectStartNrButton.isVisible = true
                        arrow.isVisible = false

                        startNumberLabel.setText(R.string.profile_find_participants)
                        startNumberButton.setOnClickListener(ClickListener(fragment, 6))
                    }

                    ProfileRole.VISITOR -> {
                        connectStartNrButton.isVisible = false
                        arrow.isVisible = true

                        startNumberLabel.setText(R.string.profile_explore)
                        startNumberButton.setOnClickListener(ClickListener(fragment, 7))
                    }

                    else -> {}
                }

                // Startnumber stats
                startNumber.text = profile.settings?.startNumber ?: "-"
                // Only participants see the stats row; the start number text above falls back to
                // "-" when none is set.
                startNumberLayout.isVisible = isParticipant

                followingCount.text = profile.following.toString()
                // Dividers and followers need both the participant role and the flag, while
                // following needs only the flag, so supporters and visitors see the following
                // count alone.
                divider1.isVisible =
                    isParticipant && FeatureFlagStore.isEnabled(Feature.LIVE_TRACKING)
                followingContainer.isVisible = FeatureFlagStore.isEnabled(Feature.LIVE_TRACKING)

                followersCount.text = profile.followers.toString()
                divider2.isVisible =
                    isParticipant && FeatureFlagStore.isEnabled(Feature.LIVE_TRACKING)
                followersContainer.isVisible =
                    isParticipant && FeatureFlagStore.isEnabled(Feature.LIVE_TRACKING)

                // Load the activity once the race is running or finished
                if (raceState == RaceState.DURING || raceState == RaceState.AFTER) {
                    // raceState is null when the participant or race is missing, which takes the
                    // empty-list branch.
                    fragment.viewModel.retrieveActivity()
                } else {
                    // Triggers an empty update of the viewmodel list
                    fragment.viewModel.listUpdates.value = emptyList()
                }
            }
        }
    }
}
