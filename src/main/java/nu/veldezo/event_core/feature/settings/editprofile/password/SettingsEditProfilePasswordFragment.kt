/*
 * Lets the user enter a current and a new password and submit them through the same
 * SettingsEditProfileViewModel as the name screen, taken from the editProfile back stack entry.
 * Text changes in the fields are passed straight into the view model, and the save button calls
 * updateProfile only after checkPasswords passes. The phoneError and addressError values supply
 * the messages for the two fields, and isLoadingLive shows the loader and locks the fields. Both
 * password icons are tinted with the event's primary color.
 */
package nu.veldezo.event_core.feature.settings.editprofile.password

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import app.event.EventSelection
import app.ext.observeNonNull
import app.ext.setOnTextChanged
import app.ext.viewBinding
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import app.binding.FragmentSettingsEditProfilePasswordBinding
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel

class SettingsEditProfilePasswordFragment :
    Hilt_SettingsEditProfilePasswordFragment(R.layout.fragment_settings_edit_profile_password) {

    val binding by viewBinding(FragmentSettingsEditProfilePasswordBinding::bind)

    /**
     * This is lazy because the nav controller is only reachable once the fragment is attached, and
     * getBackStackEntry throws if editProfile is not on the back stack.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.editProfile)
    }

    // Shared with the other edit profile screens through the editProfile graph's back stack entry
    val viewModel: SettingsEditProfileViewModel by createViewModelLazy(
        SettingsEditProfileViewModel::class,
        { backStackEntry.viewModelStore },
        factoryProducer = { HiltViewModelFactory(requireActivity(), backStackEntry) }
    )
    private val navigator by lazyNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Click listeners
        binding.back.setOnClickListener {
            navigator.navigateUp()
        }

        binding.currentPassword.iconTint = EventSelection.getPrimaryColor()

        binding.currentPassword.editText.setOnTextChanged {
            // Text in the current-password field is stored through setPassword.
            viewModel.setPassword(it)
        }

        binding.newPassword.iconTint = EventSelection.getPrimaryColor()

        binding.newPassword.editText.setOnTextChanged {
            // Text in the new-password field is stored through setConfirmPassword, which no other
            // field on this screen calls.
            viewModel.setConfirmPassword(it)
        }

        binding.saveButton.setOnClickListener {
            // Nothing is sent unless checkPasswords returns true.
            if (!viewModel.checkPasswords()) return@setOnClickListener
            viewModel.updateProfile()
        }

        // Apply colors to loaders
        binding.loader.indeterminateTintList = EventSelection.getPrimaryColorStateList()

        // Apply error messages
        viewModel.loading.observe(viewLifecycleOwner) {
            // Every loading emission re-applies the current phoneError and addressError values to
            // the two password fields.
            binding.currentPassword.error = viewModel.phoneError.value
            binding.newPassword.error = viewModel.addressError.value
        }

        viewModel.phoneError.observe(viewLifecycleOwner) {
            binding.currentPassword.error = it
        }

        viewModel.addressError.observe(viewLifecycleOwner) {
            binding.newPassword.error = it
        }

        // Apply loading states
        viewModel.isLoadingLive.observeNonNull(viewLifecycleOwner) { isLoading ->
            binding.loader.isVisible = isLoading

            // Both password fields stay disabled until isLoadingLive emits false.
            binding.currentPassword.isEnabled = !isLoading

            binding.newPassword.isEnabled = !isLoading
        }
    }
}
