package pincode

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.pincode.FollowPinCodeViewModel

suspend fun FollowPinCodeViewModel.handleEnteredCode(enteredCode: String) {
    startLoading()
    // Throws if participant.d() is null. A null result clears the entered pin.
    repository.followParticipant(participant.d()!!.id, enteredCode).dataOrNull()?.let {
        selectedParticipant.m(it)
    } ?: run {
        clearPin()
    }
    stopLoading()
}
