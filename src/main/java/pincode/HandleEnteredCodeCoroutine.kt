package pincode

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.pincode.FollowPinCodeViewModel

suspend fun FollowPinCodeViewModel.handleEnteredCode(enteredCode: String) {
    startLoading()
    // Throws if participant.getValue() is null. A null result clears the entered pin.
    repository.followParticipant(participant.getValue()!!.id, enteredCode).dataOrNull()?.let {
        selectedParticipant.setValue(Result.success(it))
    } ?: run {
        clearPin()
        // The screen shakes on a refused code.
        selectedParticipant.setValue(Result.failure(IllegalArgumentException(enteredCode)))
    }
    stopLoading()
}
