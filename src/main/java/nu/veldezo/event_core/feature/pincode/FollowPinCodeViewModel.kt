package nu.veldezo.event_core.feature.pincode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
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
    val participant: LiveData<Participant> = participantId.switchMap { repository.observeParticipant(it) }
}
