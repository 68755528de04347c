/*
 * Holds the state of a QR scan: the last scanned code, an integer status and the participant. The
 * status and the participant are written through private MutableLiveData and exposed as LiveData
 * via mirror. Alias getters also hand the repository and the mutable holders to the scan callback
 * and the follow coroutine.
 */
package nu.veldezo.event_core.feature.qr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ext.mirror
import app.repository.ParticipantsRepository
import com.squareup.moshi.Moshi
import dagger.hilt.android.lifecycle.HiltViewModel
import nu.veldezo.event_core.data.model.Participant
import viewmodel.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class ScanQrViewModel @Inject constructor(
    private val repository: ParticipantsRepository,
    val moshi: Moshi
) : BaseViewModel() {

    /**
     * This is null until a code is recorded. It is public and writable, and lastScannedData reads
     * and writes the same field, so both names share one stored value.
     */
    var lastScannedCode: String? = null
    private val mutableStatus = MutableLiveData<Int>()
    val status: LiveData<Int> = mirror(mutableStatus)
    private val mutableParticipant = MutableLiveData<Participant>()
    val participant: LiveData<Participant> = mirror(mutableParticipant)

    // The names the scan callback and the follow coroutine use.
    val participantRepository get() = repository
    val followedParticipant get() = mutableParticipant
    val scanError get() = mutableStatus
    var lastScannedData: String?
        get() = lastScannedCode
        set(value) { lastScannedCode = value }

}
