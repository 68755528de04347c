/*
 * Selects the participant, supporter or volunteer toggle in the fragment's toggle container to
 * match each observed role. A null value or any other role selects nothing, so the toggles keep
 * whatever state they already had.
 */
package app.editprofile.role

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment

class RoleToggleObserver(private val fragment: SettingsEditProfileRoleFragment) : Observer<ProfileRole?> {
    override fun onChanged(value: ProfileRole?) {
        value?.let {
            when (it) {
                ProfileRole.PARTICIPANT -> fragment.selectToggle(fragment.binding.toggleContainer.participantToggle)
                ProfileRole.SUPPORTER -> fragment.selectToggle(fragment.binding.toggleContainer.supporterToggle)
                ProfileRole.VOLUNTEER -> fragment.selectToggle(fragment.binding.toggleContainer.volunteerToggle)
                else -> Unit
            }
        }
    }
}
