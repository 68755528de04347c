package nu.veldezo.event_core.feature.pincode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import pincode.handleEnteredCode
import app.repository.ParticipantsRepository
import app.ui.base.PinInputViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import nu.veldezo.event_core.data.model.Participant

@HiltViewModel
class FollowPinCodeViewModel @Inject constructor(
    val repository: ParticipantsRepository
): PinInputViewModel() {

    val participantId = MutableLiveData<Long>()

    /**
     * switchMap swaps the repository source whenever the id changes. Nothing is emitted until
     * participantId is set.
     */
    val participant: LiveData<Participant> = participantId.switchMap {
        // Loaded first: a participant from the find list is not stored yet.
        liveData { repository.retrieveParticipant(it); emitSource(repository.observeParticipant(it)) }
    }

    val isLoading get() = loading

    /** [appendDigit] as the lambda groups' keypad case calls it. */
    fun submitPinCode(digit: Int) = appendDigit(digit)

    /** A keypad digit; the fourth submits the code. */
    fun addDigit(digit: String) {
        appendDigit(digit.toInt())
        if (pinText.value.orEmpty().length == 4) follow()
    }

    /** Follows the participant with the entered code. */
    fun follow() {
        val code = pinText.value.orEmpty()
        viewModelScope.launch { handleEnteredCode(code) }
    }

    fun removeDigit() = deleteLastDigit()
}
