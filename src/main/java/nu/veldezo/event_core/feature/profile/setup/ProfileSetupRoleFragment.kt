/*
 * Shows the profile setup wizard page where the user picks one of three roles from toggles. Each
 * click writes the role to the page's own ProfileSetupRoleViewModel and updates the checked
 * toggles. Observers copy the role and its participant flag into the ProfileSetupViewModel shared
 * across the profileSetup navigation graph. The next button hands the choice to that shared model
 * through connect.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.databinding.FragmentProfileSetupRoleBinding
import app.ext.viewBinding

@AndroidEntryPoint
class ProfileSetupRoleFragment : Hilt_ProfileSetupRoleFragment(R.layout.fragment_profile_setup_role) {

    val binding: FragmentProfileSetupRoleBinding by viewBinding(FragmentProfileSetupRoleBinding::bind)

    private val roleViewModel: ProfileSetupRoleViewModel by viewModels()
    private val profileSetupViewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profileSetup)

    /**
     * Falls back to -1 only when there are no arguments; a bundle without the key makes getInt
     * return 0, so the title would read "0. ...".
     */
    private val pageNumber: Int by lazy { arguments?.getInt("extra_page_number") ?: -1 }
    private val isLastPage: Boolean by lazy { arguments?.getBoolean("extra_is_last_page", false) ?: false }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // With pageNumber 2 this renders "2. " followed by the localized role title.
            title.text = String.format("%d. %s", pageNumber, getString(R.string.profile_setup_role_title))

            toggleContainer.toggle1.setOnClickListener {
                roleViewModel.setRole(ProfileRole.PARTICIPANT)
                selectToggle(it as RoleToggle)
            }
            toggleContainer.toggle2.setOnClickListener {
                roleViewModel.setRole(ProfileRole.VOLUNTEER)
                selectToggle(it as RoleToggle)
            }
            toggleContainer.toggle3.setOnClickListener {
                roleViewModel.setRole(ProfileRole.PRESS)
                selectToggle(it as RoleToggle)
            }

            nextButton.setText(if (!isLastPage) R.string.general_next else R.string.general_finish)
            // Passes true for volunteer or press and false for the participant default that the
            // role model starts with.
            nextButton.setOnClickListener {
                // A role other than participant is saved before the wizard steps on (ProfileSetupRoleClickListener).
                profileSetupViewModel.connect(roleViewModel.role.value != ProfileRole.PARTICIPANT)
            }
        }

        roleViewModel.role.observe(viewLifecycleOwner) { profileSetupViewModel.roleSelection.value = it }
        roleViewModel.isParticipant.observe(viewLifecycleOwner) { profileSetupViewModel.setIsParticipant(it) }
    }

    private fun selectToggle(selected: RoleToggle) {
        with(binding.toggleContainer.root) {
            // Unchecks every RoleToggle child of the container and skips other views, so only the
            // tapped toggle stays checked.
            repeat(childCount) {
                val toggle = getChildAt(it)
                if (toggle is RoleToggle) toggle.setChecked(false)
            }
        }

        selected.setChecked(true)
    }

    companion object
}
