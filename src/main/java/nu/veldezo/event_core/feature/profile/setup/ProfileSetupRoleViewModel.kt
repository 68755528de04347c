/*
 * Holds the role chosen on the role setup page, starting as PARTICIPANT, and derives a participant
 * flag from it; setRole is the only writer.
 */
package nu.veldezo.event_core.feature.profile.setup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import nu.veldezo.event_core.data.model.ProfileRole
import app.repository.ProfileRepository
import viewmodel.BaseViewModel

@HiltViewModel
class ProfileSetupRoleViewModel @Inject constructor(profileRepository: ProfileRepository) : BaseViewModel() {

    /*
     * Role selection
     */

    private val mutableRole = MutableLiveData(ProfileRole.PARTICIPANT)
    val role: LiveData<ProfileRole> = mutableRole

    /**
     * Recomputed through map on each role change, so observers get a fresh flag after every
     * setRole.
     */
    val isParticipant: LiveData<Boolean> = role.map { it.isParticipant() }

    fun setRole(role: ProfileRole) {
        mutableRole.value = role
    }

}
