/*
 * Lets the user edit their first and last name and save them through a view model shared by the
 * edit profile screens. Each keystroke goes to setFirstName or setLastName, and the save button
 * calls updateProfile only after checkNames passes. Observers write the error values, the loader
 * and whether the fields are enabled back onto the views, and the activity's profile fills in both
 * names. The shared view model comes lazily from the editProfile back stack entry, so that
 * destination must be on the back stack when the view model is first used.
 */
package nu.veldezo.event_core.feature.settings.editprofile.name

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.createViewModelLazy
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.navigation.fragment.findNavController
import app.event.EventSelection
import app.ext.observeNonNull
import app.ext.setOnTextChanged
import app.ext.viewBinding
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import app.binding.FragmentSettingsEditProfileNameBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel

class SettingsEditProfileNameFragment :
    Hilt_SettingsEditProfileNameFragment(R.layout.fragment_settings_edit_profile_name) {

    val binding by viewBinding(FragmentSettingsEditProfileNameBinding::bind)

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

    /**
     * This view model is scoped to the activity, so its profile is the same one the rest of the
     * activity observes.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val navigator by lazyNavController()

    /** [binding] under the name ProfileNameObserver reads. */
    val binding51
        get() = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Click listeners
        binding.back.setOnClickListener {
            navigator.navigateUp()
        }

        binding.firstName.editText.setOnTextChanged {
            viewModel.setFirstName(it)
        }

        binding.lastName.editText.setOnTextChanged {
            viewModel.setLastName(it)
        }

        binding.saveButton.setOnClickListener {
            // When checkNames returns false, the click ends here and updateProfile is not called.
            if (!viewModel.checkNames()) return@setOnClickListener
            viewModel.updateProfile()
        }

        // Apply colors to loaders
        binding.loader.indeterminateTintList = EventSelection.getPrimaryColorStateList()

        // Apply error messages
        viewModel.loading.observe(viewLifecycleOwner) {
            // Every loading emission re-applies the current name errors, whatever value it
            // carries.
            binding.firstName.error = viewModel.firstNameError.value
            binding.lastName.error = viewModel.lastNameError.value
        }

        viewModel.firstNameError.observe(viewLifecycleOwner) {
            binding.firstName.error = it
        }

        viewModel.lastNameError.observe(viewLifecycleOwner) {
            binding.lastName.error = it
        }

        // Apply loading states
        viewModel.isLoadingLive.observeNonNull(viewLifecycleOwner) { isLoading ->
            binding.loader.isVisible = isLoading

            // Both name fields stay disabled until isLoadingLive emits false.
            binding.lastName.isEnabled = !isLoading

            binding.firstName.isEnabled = !isLoading
        }

        // Pre-fill names
        mainViewModel.profile.observe(viewLifecycleOwner) {
            // Every profile emission overwrites both fields, so a later emission replaces any text
            // the user has already typed.
            binding.firstName.text = it.first_name
            binding.lastName.text = it.last_name
        }
    }
}
