package app.participants2

import app.ext.dataOrNull
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.participants.FindParticipantsViewModel

suspend fun FindParticipantsViewModel.raceParticipantsCoroutine(raceId: Long?) {
    startLoading()

    raceRepository.retrieveParticipants(raceId = raceId).dataOrNull?.let {
        appendParticipants(it, true)
    }

    // Runs whether or not data arrived, ending the loading state started above.
    stopLoading()
}

/**
 * [raceParticipantsCoroutine] as a block for viewModelScope.launch. The last constructor argument is the caller's
 * continuation and is not used.
 */
class RaceParticipantsCoroutine(
    private val viewModel: FindParticipantsViewModel,
    private val raceId: Long?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.raceParticipantsCoroutine(raceId)
}
