/*
 * Keeps the role page in step with the selected role. It highlights the matching toggle, sets the
 * next button's label, and writes the role back into the setup view model.
 */
package app.profilesetup

import androidx.lifecycle.Observer
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment

class RoleSelectionObserver<T>(private val fragment: ProfileSetupRoleFragment) : Observer<T> {
    override fun onChanged(o: T?) {
        if (o != null) {
            // The value is cast to ProfileRole, so a non-null value of another type throws here.
            when (o as ProfileRole) {
                ProfileRole.PARTICIPANT -> {
                    fragment.selectToggle(fragment.binding.toggleContainer.participantToggle)
                    // Only the participant label depends on isLastPage; supporter and volunteer
                    // always show finish.
                    fragment.binding.nextButton.setText(if (fragment.isLastPage.value) R.string.general_finish else R.string.general_next)
                }
                ProfileRole.SUPPORTER -> {
                    fragment.selectToggle(fragment.binding.toggleContainer.supporterToggle)
                    fragment.binding.nextButton.setText(R.string.general_finish)
                }
                ProfileRole.VOLUNTEER -> {
                    fragment.selectToggle(fragment.binding.toggleContainer.volunteerToggle)
                    fragment.binding.nextButton.setText(R.string.general_finish)
                }
                else -> {}
            }
            // Any non-null value is stored, including roles that fall into the else branch.
            fragment.profileSetupViewModel.value.role = o
        }
    }
}
