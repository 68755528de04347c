/*
 * Holds the latest enabled flag for each notification channel, keyed by channel id and exposed as
 * read-only LiveData.
 */
package nu.veldezo.event_core.feature.profile.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

class ProfileSetupNotificationsViewModel : BaseViewModel() {

    private val mutableToggleStates = MutableLiveData<Map<String, Boolean>>()
    val toggleStates: LiveData<Map<String, Boolean>> = mutableToggleStates

    fun setToggleStates(generalEnabled: Boolean, liveTrackingEnabled: Boolean) {
        // Each call replaces the whole map, and observers get nothing until the first call.
        mutableToggleStates.value = mapOf(
            "general" to generalEnabled,
            "live_tracking" to liveTrackingEnabled,
        )
    }
}
