/*
 * Lets the user change the profile email on a screen that shares SettingsEditProfileViewModel with
 * the other edit-profile screens. Typed text goes to SetEmailLambda, and the save button runs
 * checkEmail and then setEmail. The view model's loading, error and loading-indicator streams feed
 * back into the input, its error text and the button. The profile from the activity-scoped
 * MainViewModel fills the field, so each new profile value overwrites what was typed.
 */
package nu.veldezo.event_core.feature.settings.editprofile.email

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import app.event.EventSelection
import app.ext.observeNonNull
import app.ext.setOnTextChanged
import app.ext.viewBinding
import app.profile.email.SetEmailLambda
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileEmailBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel

@AndroidEntryPoint
class SettingsEditProfileEmailFragment : Hilt_SettingsEditProfileEmailFragment(R.layout.fragment_settings_edit_profile_email) {

    val binding by viewBinding(FragmentSettingsEditProfileEmailBinding::bind)

    // Shared with the other edit-profile screens through the editProfile navigation graph
    val viewModel: SettingsEditProfileViewModel by hiltNavGraphViewModels(R.id.editProfile)
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val navController by lazyNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            back.setOnClickListener {
                viewModel.fetchProfile()
                navController.navigateUp()
            }

            email.editText.setOnTextChanged(SetEmailLambda(this@SettingsEditProfileEmailFragment))

            // An empty or invalid address shows its message and is not sent.
            saveButton.setOnClickListener { if (viewModel.checkEmail()) viewModel.setEmail() }

            // The progress indicator takes the selected event's primary colour.
            loader.indeterminateTintList = EventSelection.getPrimaryColorStateList()

            // While loading is true the text input is disabled, and false enables it again.
            viewModel.loading.observe(viewLifecycleOwner) { enabled -> binding.email.input.isEnabled = !enabled }
            viewModel.emailError.observe(viewLifecycleOwner) { binding.email.error = it }
            // This drives only the save button's progress state and is a separate stream from
            // loading, which controls the input.
            viewModel.isLoadingLive.observeNonNull(viewLifecycleOwner) { saveButton.isLoading = it }

            mainViewModel.profile.observe(viewLifecycleOwner) {
                // The can-save check only runs when an address was already typed, and it runs
                // before setText replaces the text with the profile's email.
                viewModel.emailFields.value?.apply { viewModel.setCanSave() }
                // Every profile emission replaces the field text, so a later profile update
                // discards an address that was typed but not saved.
                email.editText.setText(it.email)
            }
        }
    }
}
