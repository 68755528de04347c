/*
 * A function object that hides the rankings on the bottom sheet's view model each time it is
 * invoked.
 */
package app.participant.detail

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

class ParticipantRefreshLambda(private val fragment: ParticipantDetailBottomSheetFragment) : () -> Unit {
    override fun invoke() {
        fragment.participantViewModel.setRankingsVisible(false)
    }

}
