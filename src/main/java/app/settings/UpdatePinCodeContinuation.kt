/*
 * Saves the PIN with privacy turned on, showing loading around the call and flagging success when
 * data returns.
 */
package app.settings

import app.ext.dataOrNull
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeViewModel

suspend fun SettingsPinCodeViewModel.updatePinCode(code: String) {
    startLoading()
    // Success is set only when dataOrNull gives a value; otherwise nothing is reported here.
    repository.updatePrivacy(true, code).dataOrNull()?.run {
        mutableSuccess.setValue(true)
    }
    stopLoading()
}
