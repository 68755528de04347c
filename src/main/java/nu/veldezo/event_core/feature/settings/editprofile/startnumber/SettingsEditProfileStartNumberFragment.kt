/*
 * Links or unlinks a start number on the user's profile, with ProfileStartNumberViewModel holding
 * the input and running the requests. Typed text goes to onStartNumberTextChanged, and the connect
 * and disconnect buttons call link and unlink. The view model's startNumber, canSubmit, inputValid
 * and loading then drive the input, the connect button and the loader. The profile's current start
 * number appears only as the input hint. A linkState of Invalid retitles the screen for codes 409
 * and 422 and asks for a form error, which shakes the input.
 */
package nu.veldezo.event_core.feature.settings.editprofile.startnumber

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ext.observeNonNull
import app.ext.setOnTextChanged
import app.ext.viewBinding
import app.theme.EventColors
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileStartNumberBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberViewModel

@AndroidEntryPoint
class SettingsEditProfileStartNumberFragment :
    Hilt_SettingsEditProfileStartNumberFragment(R.layout.fragment_settings_edit_profile_start_number) {
    private val binding by viewBinding(FragmentSettingsEditProfileStartNumberBinding::bind)
    /**
     * Fragment-scoped, unlike mainViewModel, so its input and link state belong to this screen
     * alone.
     */
    private val viewModel by viewModels<ProfileStartNumberViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val navController by lazyNavController()
    /**
     * Loaded in onViewCreated and reused for every form error. It is null until the view has been
     * created.
     */
    private var shakeAnimation: Animation? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
        binding.back.setOnClickListener {
            navController.navigateUp()
        }

        binding.startNumberLayout.startNumberInput.setOnTextChanged { text, _, _, _ ->
            viewModel.onStartNumberTextChanged(text.toString())
        }

        binding.connectButton.setOnClickListener {
            viewModel.link()
        }
        binding.disconnectButton.setTextColor(EventColors.primaryColor)
        binding.disconnectButton.setOnClickListener {
            viewModel.unlink()
        }
        binding.loader.indeterminateTintList = EventColors.primaryColorStateList

        mainViewModel.profile.observe(viewLifecycleOwner) { profile ->
            if (profile != null) {
                if (profile.startNumber != null) {
                    // Only the hint is set, so text the user has typed stays in place. A null
                    // profile or null start number keeps the previous hint.
                    binding.startNumberLayout.startNumberInput.hint = profile.startNumber
                }
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            binding.loader.isVisible = loading
        }

        // Shake the input when the entered start number is invalid
        viewModel.formError.observeNonNull(viewLifecycleOwner) {
            // The whole input layout shakes, not just the text field.
            binding.startNumberLayout.root.startAnimation(shakeAnimation)
        }

        viewModel.startNumber.observe(viewLifecycleOwner) { startNumber ->
            binding.startNumberLayout.startNumberInput.setText(startNumber)
        }

        // Connect needs both canSubmit and non-empty input. The inputValid observer also sets the
        // same enabled flag, so the later emission of the two decides it.
        viewModel.canSubmit.observe(viewLifecycleOwner) { canSubmit ->
            binding.connectButton.isEnabled =
                canSubmit && binding.startNumberLayout.startNumberInput.text.toString().isNotEmpty()
        }

        // A refused number (409: taken, 422: unknown) keeps the screen open with its reason; any
        // other link state closes it, whether it came from link or unlink.
        viewModel.linkState.observe(viewLifecycleOwner) { linkState ->
            if (linkState is ProfileStartNumberViewModel.LinkState.Invalid) {
                // Codes other than 409 and 422 keep the current title but still trigger the form
                // error.
                if (linkState.code == 409) binding.title.setText(R.string.profile_setup_start_number_already_claimed_title)
                if (linkState.code == 422) binding.title.setText(R.string.profile_setup_start_number_invalid_title)
                viewModel.showFormError()
            } else if (linkState != null) {
                // A null linkState is skipped, so the screen stays open until a result arrives.
                navController.navigateUp()
            }
        }

        viewModel.inputValid.observe(viewLifecycleOwner) { inputValid ->
            binding.connectButton.isEnabled = inputValid
        }
    }
}
