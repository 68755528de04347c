/*
 * Race-pick callback that stores the picked race's id in the view model's queryTrigger. The
 * all-participants row passes -1.
 */
package app.participants2

import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.participants.FindParticipantsFragment

private class RaceSelectedLambda(private val fragment: FindParticipantsFragment) : (Race) -> Unit {

    override fun invoke(race: Race) {
        fragment.viewModel.queryTrigger.value = race.id
    }
}
