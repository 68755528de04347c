/*
 * Handles a PIN entered twice: the first entry is stored, and the second must match it before the
 * PIN is saved.
 */
package app.settings

import androidx.lifecycle.viewModelScope
import com.mylaps.eventapp.fivekada.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeViewModel

suspend fun SettingsPinCodeViewModel.handleEnteredCode(code: String) {
    // Short pause before the entry is judged.
    delay(200)

    when {
        // First entry: keep it and ask for the second entry.
        pinCode == null -> {
            pinCode = code
            clearEnteredCode()
            mutableStatusMessage.setValue(R.string.settings_pin_code_status_second_entry)
        }

        // Mismatch: flag it and clear the stored code, so the user starts again from the first
        // entry.
        pinCode != code -> {
            mutableStatusMessage.setValue(R.string.settings_pin_code_status_no_match)
            mutableCodeMismatch.setValue(true)
            pinCode = null
            clearEnteredCode()
        }

        else -> {
            // Match: the save runs as its own coroutine in the view model's scope.
            viewModelScope.launch {
                updatePinCode(code)
            }
        }
    }
}
