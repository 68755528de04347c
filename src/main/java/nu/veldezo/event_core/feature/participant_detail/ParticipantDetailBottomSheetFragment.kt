/*
 * Shows a bottom sheet with one participant's details, loaded by the id from the navigation args.
 * onViewCreated logs a view event, tints the buttons with the event colors, hands the id to
 * ParticipantDetailViewModel and starts retrieval, then binds each of its LiveData streams to the
 * views. Follow taps go through followParticipant, which raises the view model's rankingsVisible
 * flag and asks the activity-scoped MainViewModel to toggle the follow. An error emission
 * dismisses the sheet, and a back event pops the navigation stack.
 */
package nu.veldezo.event_core.feature.participant_detail

import app.analytics.EventParams
import app.analytics.LoggedEvent
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import app.event.EventSelection
import app.ext.observeNonNull
import app.ext.viewBinding
import kotlinx.coroutines.launch
import app.ui.lazyNavController
import nu.veldezo.event_core.data.model.Participant
import app.binding.FragmentParticipantDetailBottomSheetBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import app.participant.detail.ParticipantDetailBottomSheetArgs
import app.participant.detail.ParticipantObserver

@AndroidEntryPoint
class ParticipantDetailBottomSheetFragment:
    Hilt_ParticipantDetailBottomSheetFragment(R.layout.fragment_participant_detail_bottom_sheet) {

    val binding by viewBinding(FragmentParticipantDetailBottomSheetBinding::bind)

    val participantViewModel: ParticipantDetailViewModel by viewModels()

    /**
     * Scoped to the hosting activity, so the follow toggle runs on the same MainViewModel instance
     * the rest of the activity uses rather than on one owned by this sheet.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    val settings by lazyNavController()

    private val args by navArgs<ParticipantDetailBottomSheetArgs>()

    private fun followParticipant(participant: Participant) {
        participantViewModel.analyticsRepository.tracker.logEvent(
            LoggedEvent("participant_detail_click_follow", EventParams.Participant(participant.id))
        )
        // Raising the flag puts followState into its loading look; the lambda given to
        // toggleFollow lowers it again when MainViewModel invokes it.
        participantViewModel.setRankingsVisible(true)
        mainViewModel.toggleFollow(requireContext(), participant) {
            participantViewModel.setRankingsVisible(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        participantViewModel.analyticsRepository.tracker.logEvent(
            LoggedEvent("participant_detail_view", EventParams.Participant(args.participantId))
        )

        binding.participantProgress.setFinishedStrokeColor(EventSelection.getSecondaryColor())

        binding.shareButton.apply {
            setTextColor(EventSelection.getPrimaryColor())
            setIconTint(EventSelection.getPrimaryColor())
            setOnClickListener { participantViewModel.shareParticipantProfile(childFragmentManager, requireContext()) }
        }

        binding.thisIsMeButton.apply {
            setTextColor(EventSelection.getPrimaryColor())
            setIconTint(EventSelection.getPrimaryColor())
            setOnClickListener {
                // A null isOwnParticipant counts as false, so the first tap sends true.
                participantViewModel.setIsOwnParticipant(!(participantViewModel.isOwnParticipant.value ?: false), true)
            }
        }

        // Set participant id and load the participant
        val participantId = args.participantId
        // The id is stored on the view model before retrieval is launched.
        participantViewModel.participantId.value = participantId
        // Runs in viewModelScope, so the retrieval is tied to the view model's lifetime rather
        // than to this view's.
        participantViewModel.viewModelScope.launch { participantViewModel.retrieve(participantId) }

        // Observe profile changes
        participantViewModel.profile.observe(viewLifecycleOwner) { profile ->
            binding.thisIsMeButton.isVisible = profile != null && !profile.hasParticipant()
        }

        // Observe participant changes; the observer also shows the page of the participant's race state
        participantViewModel.participant.observe(viewLifecycleOwner, ParticipantObserver(this))
        // A second observer on the same LiveData; both this one and ParticipantObserver run on
        // every emission.
        participantViewModel.participant.observe(viewLifecycleOwner) { participant ->
            binding.name.text = participant?.name
            binding.initials.text = participant?.initials

            // A null start number leaves whatever text the view already shows.
            participant?.startNumber?.let { binding.startNumber.text = "$it" }

            // The listener is replaced on every emission, so a tap always follows the latest
            // participant; while the participant is null a tap does nothing.
            binding.followButton.setOnClickListener { participant?.let { followParticipant(it) } }
        }

        // Rankings visible: set on a follow tap until the followed participant comes back, shown on the follow state
        participantViewModel.rankingsVisible.observe(viewLifecycleOwner) { visible ->
            binding.followState.setLoading(visible)
        }

        // Participant data updates
        participantViewModel.participantUpdates.observe(viewLifecycleOwner) {
            binding.participantProgress.apply {
                // Progress is scaled by the bar's max, e.g. 0.5 with a max of 1000 gives 500. With
                // no progress the -1 fallback gives a negative value, but the bar is hidden on the
                // next line.
                val frontProgress = it?.progress?.toFloat() ?: -1f
                progress = (frontProgress * max).toInt()
                isVisible = it?.progress != null
            }
        }

        // Navigation (back)
        participantViewModel.backNavigationEvent.observe(viewLifecycleOwner) {
            settings.popBackStack()
        }

        // Observe this is me
        participantViewModel.isOwnParticipant.observe(viewLifecycleOwner) {
            // Both this observer and the profile observer set this button's visibility, so
            // whichever emits last decides it.
            binding.thisIsMeButton.isVisible = !it
        }

        // Loading
        participantViewModel.isLoading.observeNonNull(
            viewLifecycleOwner
        ) { binding.followButton.isEnabled = !it }

        // Error
        participantViewModel.error.observeNonNull(
            viewLifecycleOwner
        ) { dismiss() }
    }

    /**
     * skipCollapsed makes a downward drag from the expanded state hide the sheet instead of
     * stopping at the collapsed height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.skipCollapsed = true
        }

    companion object {
        /** Follows or unfollows [participant] as the sheet's follow buttons do, for the Java click listener. */
        @JvmStatic
        fun toggleFollow(fragment: ParticipantDetailBottomSheetFragment, participant: Participant) =
            fragment.followParticipant(participant)
    }
}
