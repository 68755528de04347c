/*
 * Follows a scanned QR's participant, with loading shown around the repository call.
 */
package app.scanqr

import app.ext.dataOrNull
import nu.veldezo.event_core.data.model.ProfileQr
import nu.veldezo.event_core.feature.qr.ScanQrViewModel

suspend fun followParticipantCoroutine(model: ScanQrViewModel, qr: ProfileQr) {
    model.showLoading()
    val participant = model.participantRepository.follow(qr.participantId, qr.code).dataOrNull()
    // A null result leaves followedParticipant untouched; loading is hidden either way.
    if (participant != null) {
        model.followedParticipant.setValue(participant)
    }
    model.hideLoading()
}
