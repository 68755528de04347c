package app.ranking

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.ranking.RankingViewModel

internal suspend fun RankingViewModel.rankingAutoUpdateJob(
    participant: Participant,
    race: Race
) {
    // Publishes the participant's progress once a second until cancelled
    while (true) {
        // The race state stays the one passed in; only progress is recomputed each tick.
        mutableRaceState.value = Pair(participant.progressAt(), race.state)
        delay(1000)
    }
}

/**
 * [rankingAutoUpdateJob] as the block RankingViewModelObserver launches. The last constructor argument is the
 * caller's continuation and is not used.
 */
class RankingAutoUpdateJob(
    private val viewModel: RankingViewModel,
    private val participant: Participant,
    private val race: Race,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.rankingAutoUpdateJob(participant, race)
}
