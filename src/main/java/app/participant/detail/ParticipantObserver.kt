/*
 * Keeps the participant detail bottom sheet in step with the observed participant. On each
 * non-null update it picks the content fragment for the race state. It swaps that fragment in only
 * when its class differs from the one shown, and cancels the view model's participant, rankings
 * and profile jobs first so work tied to the old state stops. It then binds the header: initials,
 * name, image, start number, share button, and the live-tracking state button and follow toggle.
 */
package app.participant.detail

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.ui2.applyForFeature
import coil.load
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailAfterFragment
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBeforeFragment
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailDuringFragment
import nu.veldezo.event_core.global.Feature

class ParticipantObserver(private val fragment: ParticipantDetailBottomSheetFragment) : Observer<Participant?> {
    override fun onChanged(participant: Participant?) {
        participant ?: return

        // After popBackStack is called for a non-individual participant, the rest of this method
        // still runs and binds that participant.
        if (!participant.isIndividual) {
            fragment.settings.popBackStack()
        }

        // Get current race state
        val raceState = participant.state.raceState

        // Replace fragment if we have a new race state
        val currentFragment = fragment.binding.fragmentContainer.getFragment<Fragment>() ?: Fragment()
        val newFragment = when (raceState) {
            RaceState.BEFORE -> ParticipantDetailBeforeFragment()
            RaceState.DURING -> ParticipantDetailDuringFragment()
            RaceState.AFTER -> ParticipantDetailAfterFragment()
        }
        // Example: moving from BEFORE to DURING finds a before fragment in the container, so the
        // classes differ, the jobs are cancelled and the during fragment is committed. A later
        // DURING update finds equal classes and drops the new instance. An empty container yields
        // a plain Fragment, which never matches, so the first update always replaces.
        if (newFragment::class != currentFragment::class) {
            // Cancel any jobs
            fragment.participantViewModel.participantJob?.cancel()
            fragment.participantViewModel.participantJob = null
            fragment.participantViewModel.rankingsJob?.cancel()
            fragment.participantViewModel.rankingsJob = null
            // DuringParticipantObserver starts a fresh profile job when the during fragment
            // receives its next participant.
            fragment.participantViewModel.profileJob?.cancel()

            // Replace the content fragment
            fragment.childFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    R.animator.nav_default_enter_anim,
                    R.animator.nav_default_exit_anim,
                    R.animator.nav_default_pop_enter_anim,
                    R.animator.nav_default_pop_exit_anim
                )
                replace(R.id.content, newFragment)
                commit()
            }
        }

        // Set initials
        fragment.binding.initials.text = participant.initials

        // Set name
        fragment.binding.fullName.text = participant.fullName

        // Set profile state button, if live tracking is enabled
        fragment.binding.profileStateButton.applyForFeature(Feature.LIVE_TRACKING) {
            setProfileState(participant)
            setOnClickListener(BottomSheetClickListener(fragment, participant, 0))
            // Sits inside the applyForFeature block, so hiding rankings follows the same feature
            // check as the state button.
            fragment.participantViewModel.setRankingsVisible(false)
        }

        // Check for a profile with an image url
        participant.profile?.imageUrl?.let { imageUrl ->
            // Set image
            fragment.binding.image.load(imageUrl)
            // Initials are hidden only when an image URL exists; without one, their visibility is
            // left as it was, not reset to visible.
            fragment.binding.initials.visibility = View.GONE
        }

        // Set follow checkbox, if live tracking is enabled
        fragment.binding.followToggle.applyForFeature(Feature.LIVE_TRACKING) {
            // Example: a followed participant gets an unchecked toggle labelled general_unfollow;
            // an unfollowed one gets a checked toggle labelled general_follow.
            isChecked = !participant.isFollowing
            setText(fragment.getString(if (participant.isFollowing) R.string.general_unfollow else R.string.general_follow))
            setOnClickListener(BottomSheetClickListener(fragment, participant, 1))
        }

        // Set start number
        fragment.binding.startNumber.text = participant.startNumber

        // Show share button if we don't have a profile that allows share tracking
        fragment.binding.shareButton.isVisible = participant.profile?.sharingEnabled != true
    }
}
