/*
 * Turns two flags, whether location is on and whether the location permission is granted, into one
 * GpsStatus that the page reads for its title, description, colour and button text. Both flags
 * start false, so the first status is Disabled. The page reports the permission through
 * setPermissionGranted. Writes to locationEnabled do not touch gpsEnabled. Each write launches a
 * SetLocationEnabledContinuation in viewModelScope, so the work is cancelled if the view model is
 * cleared.
 */
package nu.veldezo.event_core.feature.profile.setup

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.ext.Transformations
import app.livedata.combineWith
import app.repository.ProfileRepository
import androidx.lifecycle.viewModelScope
import app.profilesetup.SetLocationEnabledContinuation
import kotlinx.coroutines.launch
import com.mylaps.eventapp.fivekada.R
import viewmodel.BaseViewModel

class ProfileSetupGpsViewModel(
    handle: SavedStateHandle,
    val repository: ProfileRepository,
) : BaseViewModel() {

    /**
     * A missing key reads as false, so Enabled then offers the plain next button.
     */
    val isLastPage = handle.get<Boolean>("extra_is_last_page") ?: false

    val gpsEnabled = MutableLiveData(false)
    val permissionGranted = MutableLiveData(false)

    /**
     * Recomputed whenever either flag emits; for example, enabled true with permission false gives
     * PermissionNeeded. Enabled false or null gives Disabled whatever the permission is.
     */
    val state: LiveData<GpsStatus> =
        Transformations.map(gpsEnabled.combineWith(permissionGranted)) { (enabled, permission) ->
            when {
                // Comparing with true makes a null flag count as off.
                enabled == true -> when (permission == true) {
                    true -> GpsStatus.Enabled(isLastPage)
                    false -> GpsStatus.PermissionNeeded
                }
                else -> GpsStatus.Disabled
            }
        }

    /**
     * Updates the permission state only when it differs from the current value.
     */
    fun setPermissionGranted(isGranted: Boolean) {
        // Setting an equal value on MutableLiveData would still notify observers and recompute
        // state, so equal values are dropped. Because the flag starts false, a first call with
        // false emits nothing.
        if (isGranted != permissionGranted.value) {
            permissionGranted.value = isGranted
        }
    }

    /** [setPermissionGranted] under the name the page calls it by. */
    fun isPermissionGranted(isGranted: Boolean) = setPermissionGranted(isGranted)

    /**
     * The device's location setting as the page reads and sets it: reading gives [gpsEnabled]; a
     * new value is saved to the profile (gps_enabled) and shown once the server took it.
     */
    val locationEnabled = LocationSetting()

    inner class LocationSetting {
        // The setter does not write gpsEnabled, so a read right after a set still returns the old
        // value. A null written here is passed on as false.
        var value: Boolean?
            get() = gpsEnabled.value
            set(enabled) {
                viewModelScope.launch { SetLocationEnabledContinuation(this@ProfileSetupGpsViewModel, enabled == true)() }
            }
    }

    /**
     * Each status carries four resource ids; JvmField exposes them as plain fields rather than
     * getters.
     */
    sealed class GpsStatus(
        @JvmField @StringRes val titleRes: Int,
        @JvmField @StringRes val descriptionRes: Int,
        @JvmField @ColorRes val colorRes: Int,
        @JvmField @StringRes val buttonRes: Int,
    ) {
        object Disabled : GpsStatus(
            R.string.profile_setup_gps_status_disabled,
            R.string.profile_setup_gps_description,
            R.color.gps_disabled,
            R.string.profile_setup_gps_enable_gps,
        )

        object PermissionNeeded : GpsStatus(
            R.string.profile_setup_gps_status_enabled,
            R.string.profile_setup_gps_permission_description,
            R.color.gps_enabled,
            R.string.profile_setup_gps_grant_permission,
        )

        /**
         * A class rather than an object because the button text depends on isLastPage: true gives
         * the go-to-profile text, false gives general_next.
         */
        class Enabled(isLastPage: Boolean) : GpsStatus(
            R.string.profile_setup_gps_status_enabled,
            R.string.profile_setup_gps_all_set_up_description,
            R.color.gps_enabled,
            if (isLastPage) R.string.profile_setup_gps_go_to_profile else R.string.general_next
        )
    }
}
