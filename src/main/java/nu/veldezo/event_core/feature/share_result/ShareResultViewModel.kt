package nu.veldezo.event_core.feature.share_result

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.ext.mirror
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.RaceRepository
import javax.inject.Inject
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race
import viewmodel.BaseViewModel

class ShareResultViewModel @Inject constructor(
    val shareRepository: ProfileRepository,
    val participantRepository: ParticipantsRepository,
    val raceRepository: RaceRepository,
) : BaseViewModel() {
    val participantId: MutableLiveData<Long> = MutableLiveData()
    /**
     * Nothing is emitted until participantId is set, and a new id switches to that participant's
     * stream.
     */
    @JvmField val participant: LiveData<Participant> = participantId.switchMap { participantRepository.observeParticipant(it) }
    val isSharing = MutableLiveData<Boolean>()
    val sharingState: LiveData<Boolean> = isSharing
    val showQrCode = MutableLiveData<Boolean>()
    val showQrCodeState: LiveData<Boolean> = showQrCode.mirror()
    val showShareText = MutableLiveData<Boolean>()
    val showShareTextState: LiveData<Boolean> = showShareText.mirror()

    /**
     * Each participant emission starts a refresh of that participant's race in viewModelScope and
     * switches to the stored race, so fetched data reaches observers through observeRace.
     */
    val race: LiveData<Race?> = participant.switchMap { participant ->
        participant?.let {
            viewModelScope.launch { raceRepository.fetchRace(it.raceId) }
        }
        // With no participant, -1L is observed in place of a race id.
        raceRepository.observeRace(participant?.raceId ?: -1L)
    }

    /** The profile store, under the name the selfie button's check reads it by. */
    val profileRepository: ProfileRepository get() = shareRepository

    /**
     * The screen's close signal, which its first observer answers by leaving the screen: an event stream that emits
     * nothing until something is sent on it, unlike [loading], which starts out false.
     */
    val isLoading get() = loadingEvents
}
