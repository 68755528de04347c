/*
 * Lets the user pick one of three profile roles and save it through the edit-profile view model.
 * Clicking a toggle checks it and writes the matching role into viewModel.role, and save calls
 * saveRole. The toggles also follow viewModel.roleLive and the role in mainViewModel.profile, so
 * whichever of these emits last decides which toggle is checked. The loading and loadingEvents
 * flags are combined so the toggles are enabled only while neither is true. isLoadingLive swaps
 * the save label for the loader.
 */
package nu.veldezo.event_core.feature.settings.editprofile.role

import android.os.Bundle
import android.view.View
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.analytics.EventParams
import app.analytics.LoggedEvent
import app.editprofile.role.ProfileRoleObserver
import app.ext.observeNonNull
import app.ext.viewBinding
import app.theme.EventColors
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.ProfileRole as Role
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileRoleBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel

@AndroidEntryPoint
class SettingsEditProfileRoleFragment :
    Hilt_SettingsEditProfileRoleFragment(R.layout.fragment_settings_edit_profile_role) {
    private val binding by viewBinding(FragmentSettingsEditProfileRoleBinding::bind)

    // Shared with the other edit profile screens through the editProfile graph
    val viewModel by hiltNavGraphViewModels<SettingsEditProfileViewModel>(R.id.editProfile)

    /**
     * Activity-scoped, so this profile is the same instance the activity's other screens observe.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val navController by lazyNavController()

    /**
     * Logged each time the view is created, so returning to a recreated view logs it again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.analytics.tracker.log(LoggedEvent("role_selection_view", EventParams.Basic()))

        with(binding) {
            back.setOnClickListener { navController.navigateUp() }
            saveButton.setOnClickListener { viewModel.saveRole() }

            loader.indeterminateTintList = EventColors.primaryColorStateList

            // The toggle is checked at once, before any observer emits. toggle1, toggle2 and
            // toggle3 map to PARTICIPANT, SUPPORTER and VOLUNTEER, the same mapping both observers
            // below use.
            toggleContainer.toggle1.setOnClickListener { selectToggle(toggleContainer.toggle1); viewModel.role.value = Role.PARTICIPANT }
            toggleContainer.toggle2.setOnClickListener { selectToggle(toggleContainer.toggle2); viewModel.role.value = Role.SUPPORTER }
            toggleContainer.toggle3.setOnClickListener { selectToggle(toggleContainer.toggle3); viewModel.role.value = Role.VOLUNTEER }
        }

        // Each flag reads the other's current value, and a null value counts as false. For
        // example, loading=false with loadingEvents still unset enables the toggles, while
        // loading=false with loadingEvents=true disables them.
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.toggleContainer.run { listOf(toggle1, toggle2, toggle3) }
                .forEach { it.isEnabled = !loading && viewModel.loadingEvents.value != true }
        }

        viewModel.loadingEvents.observe(viewLifecycleOwner) { loadingEvents ->
            binding.toggleContainer.run { listOf(toggle1, toggle2, toggle3) }
                .forEach { it.isEnabled = !loadingEvents && viewModel.loading.value != true }
            // The save button's enabled state is also set by the isLoadingLive observer, so
            // whichever observer runs last wins.
            binding.saveButton.isEnabled = !loadingEvents && viewModel.loading.value != true
        }
        viewModel.isLoadingLive.observeNonNull(viewLifecycleOwner) { isLoading ->
            binding.saveButton.isEnabled = !isLoading
            binding.loader.isVisible = isLoading
            // The label is cleared while the loader is visible and restored to the common save
            // string once loading ends.
            binding.saveButton.text = if (isLoading) "" else getString(R.string.common_save)
        }

        // Roles other than the three known ones fall to else and leave the toggles as they are.
        viewModel.roleLive.observe(viewLifecycleOwner) { role ->
            when (role) {
                Role.PARTICIPANT -> selectToggle(binding.toggleContainer.toggle1)
                Role.SUPPORTER -> selectToggle(binding.toggleContainer.toggle2)
                Role.VOLUNTEER -> selectToggle(binding.toggleContainer.toggle3)
                else -> {}
            }
        }

        // The stored role is the one saved until another is picked.
        mainViewModel.profile.observe(viewLifecycleOwner, ProfileRoleObserver(this))
        // A null profile or an unmatched role changes nothing. Because roleLive also calls
        // selectToggle, the later emission of the two decides the checked toggle.
        mainViewModel.profile.observe(viewLifecycleOwner) { profile ->
            if (profile != null) {
                when (profile.role) {
                    Role.PARTICIPANT -> selectToggle(binding.toggleContainer.toggle1)
                    Role.SUPPORTER -> selectToggle(binding.toggleContainer.toggle2)
                    Role.VOLUNTEER -> selectToggle(binding.toggleContainer.toggle3)
                    else -> {}
                }
            }
        }
    }

    companion object {
        /**
         * Checks the given role toggle and unchecks every other toggle in the container.
         */
        fun SettingsEditProfileRoleFragment.selectToggle(toggle: RoleToggle) {
            with(binding.toggleContainer) {
                // Only RoleToggle children of the container root are unchecked, and other views
                // are skipped. Unchecking all of them first and then checking the given one leaves
                // exactly one checked, even if it was already checked.
                this.root.forEach { toggleView ->
                    if (toggleView is RoleToggle) {
                        toggleView.isChecked = false
                    }
                }

                toggle.isChecked = true
            }
        }
    }
}
