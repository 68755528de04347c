package app.share

import nu.veldezo.event_core.feature.share_result.ShareResultViewModel

suspend fun selfieClickedCoroutine(model: ShareResultViewModel) {
    // Check if you are this participant
    val selfProfile = model.profileRepository.profileDao.getProfile()
    val selfProfileId = selfProfile?.let { it.participant?.id?.let { id -> id } }
    val stateParticipantId = model.participant.value?.id

    val sameParticipantLoggedIn = selfProfile?.participant?.id == stateParticipantId
    // Both ids null counts as "same", so the null check comes first; then QR for strangers, share
    // text for self.
    if (selfProfileId == null || !sameParticipantLoggedIn) {
        model.showQrCode.setValue(true)
    } else {
        model.showShareText.setValue(true)
    }
}

/**
 * [selfieClickedCoroutine] as the block the selfie button launches. The last constructor argument is the caller's
 * continuation and is not used.
 */
class SelfieClickedCoroutine(
    private val model: ShareResultViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = selfieClickedCoroutine(model)
}
