package nu.veldezo.event_core.feature.settings.pincode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.repository.ProfileRepository
import app.ext.mirror
import app.ui.base.PinInputViewModel

@HiltViewModel
class SettingsPinCodeViewModel @Inject constructor(private val repository: ProfileRepository) : PinInputViewModel() {
    private val mutableError: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Callers get it typed as LiveData, so only this view model can set it.
     */
    val error: LiveData<Boolean> = mutableError.mirror()

    var pinCode: String? = null

    /**
     * Holds a string resource id, starting with the first-entry prompt.
     */
    private val mutableStatusMessage = MutableLiveData(R.string.settings_pin_code_status_first_entry)
    val statusMessage: LiveData<Int> = mutableStatusMessage
}
