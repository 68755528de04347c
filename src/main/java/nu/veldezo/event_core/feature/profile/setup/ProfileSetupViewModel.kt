/*
 * Holds state shared by the profile setup pages: the chosen role, a participant flag, the current
 * page index and a one-shot permission-request event. Pages move forward through nextPage. connect
 * decides between saving the role and asking for notification permission.
 */
package nu.veldezo.event_core.feature.profile.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.event.EventSelection
import app.ext.postTrueEvent
import kotlinx.coroutines.launch
import livedata.LiveEvent
import livedata.MutableLiveEvent
import nu.veldezo.event_core.data.model.ProfileRole
import app.repository.ProfileRepository
import viewmodel.BaseViewModel

class ProfileSetupViewModel(val repository: ProfileRepository) : BaseViewModel() {

    /**
     * Defaults to participant; kept in step with roleSelection.
     */
    var role = ProfileRole.PARTICIPANT

    /** The role chosen on the role page; setting it sets [role], which the save sends. */
    val roleSelection: MutableLiveData<ProfileRole> = object : MutableLiveData<ProfileRole>(role) {
        // LiveData routes postValue through setValue on the main thread, so both update paths
        // reach here. A null value leaves role unchanged.
        override fun setValue(value: ProfileRole?) {
            super.setValue(value)
            if (value != null) role = value
        }
    }

    private val _isParticipant = MutableLiveData(true)
    /** Whether the chosen role is participant, as the role page reports it. */
    val isParticipant: LiveData<Boolean> = _isParticipant

    fun setIsParticipant(isParticipant: Boolean) {
        _isParticipant.value = isParticipant
    }

    private val _page = MutableLiveData(0)
    val page: LiveData<Int> = _page

    private val _permissionRequest = MutableLiveEvent<Boolean>()
    val permissionRequest: LiveEvent<Boolean> = _permissionRequest
    /**
     * Gives code in the same module write access to the same event that observers see through
     * permissionRequest.
     */
    internal val mutablePermissionRequest: MutableLiveEvent<Boolean>
        get() = _permissionRequest

    fun connect(requestNotificationPermission: Boolean) {
        if (requestNotificationPermission) {
            if (EventSelection.hasSelectedEvent()) {
                // The role update completes before the page advances. With no selected event, only
                // the permission event fires and the page stays put.
                viewModelScope.launch {
                    repository.updateProfileRole(role)
                    nextPage()
                }
            } else {
                _permissionRequest.postTrueEvent()
            }
        } else {
            nextPage()
        }
    }

    fun setPage(page: Int) {
        // Skips equal values so observers aren't re-notified for the page they already show.
        if (_page.value != page) {
            _page.value = page
        }
    }

    /**
     * A null page counts as 0, so from page 1 this sets page 2.
     */
    fun nextPage() = setPage((page.value ?: 0) + 1)

}
