/*
 * Base view model for PIN entry screens. It keeps the typed PIN as a string in LiveData, changed
 * by appending a digit, removing the last one or clearing it. It also exposes loading and
 * participant-result event LiveData for subclasses to fire.
 */
package app.ui.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import event.EventLiveData
import event.MutableEventLiveData
import viewmodel.BaseViewModel
import nu.veldezo.event_core.data.model.Participant

abstract class PinInputViewModel : BaseViewModel() {
    // Screen state
    val pinInput = MutableLiveData("")
    val pinText: LiveData<String> = pinInput

    val isLoadingState = MutableEventLiveData<Boolean>()
    val isLoadingStateLive: EventLiveData<Boolean> = isLoadingState

    val selectedParticipant = MutableEventLiveData<Result<Participant>>()
    val selectedParticipantLive: EventLiveData<Result<Participant>> = selectedParticipant

    fun clearPin() {
        pinInput.value = ""
    }

    fun deleteLastDigit() {
        val currentPin = pinText.value
        if (currentPin.isNullOrEmpty()) return

        // Remove last character
        pinInput.value = currentPin.dropLast(1)
    }

    fun appendDigit(digit: Int) {
        // PIN holds at most 4 digits
        val pin = pinText.value.orEmpty()
        // A fifth digit is ignored, so "1234" stays unchanged.
        if (pin.length >= 4) return

        // The Int is joined as its decimal text, so "12" plus 3 gives "123".
        pinInput.value = pinText.value.orEmpty() + digit
    }
}
