package nu.veldezo.event_core.feature.settings.pincode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.repository.ProfileRepository
import app.ext.mirror
import app.ui.base.PinInputViewModel
import androidx.lifecycle.viewModelScope
import app.settings.handleEnteredCode
import kotlinx.coroutines.launch

@HiltViewModel
class SettingsPinCodeViewModel @Inject constructor(val repository: ProfileRepository) : PinInputViewModel() {
    private val mutableError: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Callers get it typed as LiveData, so only this view model can set it.
     */
    val error: LiveData<Boolean> = mutableError.mirror()

    var pinCode: String? = null

    /**
     * Holds a string resource id, starting with the first-entry prompt.
     */
    val mutableStatusMessage = MutableLiveData(R.string.settings_pin_code_status_first_entry)
    val statusMessage: LiveData<Int> = mutableStatusMessage

    /** A second entry that did not match the first: the indicator shakes. */
    internal val mutableCodeMismatch get() = mutableError
    val shake: LiveData<Boolean> = mutableError

    /** Set once the PIN was saved and the account is private. */
    val mutableSuccess = MutableLiveData<Boolean>()
    val success: LiveData<Boolean> = mutableSuccess

    fun clearEnteredCode() = clearPin()

    fun addDigit(digit: Char) = appendDigit(digit.digitToInt())

    /** [appendDigit] as the lambda groups' keypad case calls it. */
    fun submitPinCode(digit: Int) = appendDigit(digit)

    /** A full PIN is handled as the first or the second entry. */
    fun verifyPinInput() {
        val code = pinText.value?.takeIf { it.length == 4 } ?: return
        viewModelScope.launch { handleEnteredCode(code) }
    }
}
