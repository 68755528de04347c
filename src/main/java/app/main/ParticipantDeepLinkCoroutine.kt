package app.main

import app.ext.dataOrNull
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nu.veldezo.event_core.feature.main.MainViewModel

suspend fun MainViewModel.participantDeepLink(
    id: Long
) {
    // Use the stored participant first, otherwise fetch it
    val participant = participantRepository.getParticipant(id)
        ?: participantRepository.retrieveParticipant(id).dataOrNull()
    // If neither source returns a participant, the current selection is left unchanged.
    if (participant != null) {
        mutableSelectedParticipant.value = participant
    }
}

/**
 * [participantDeepLink] as a block for viewModelScope.launch. The last constructor argument is the
 * caller's continuation and is not used.
 */
class ParticipantDeepLinkCoroutine(
    private val viewModel: MainViewModel,
    private val participantId: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.participantDeepLink(participantId)
}
