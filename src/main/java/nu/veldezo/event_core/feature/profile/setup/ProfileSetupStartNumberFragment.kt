/*
 * Runs one profile-setup page where the user types a start number and then connects or skips.
 * Typing, connect and skip go to a page-local start-number view model. Its form errors, validity
 * and link state come back to drive the field errors, the input's enabled state and the connect
 * button. When linking finishes, the page hands control to the setup view model shared across the
 * setup graph.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import com.mylaps.eventapp.fivekada.R
import app.event.EventSelection
import app.ext.observeNonNull
import app.ext.setOnTextChanged
import app.ext.viewBinding
import nu.veldezo.event_core.databinding.FragmentProfileSetupStartNumberBinding
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberViewModel as ProfileStartNumberViewModel

class ProfileSetupStartNumberFragment : Hilt_ProfileSetupStartNumberFragment(R.layout.fragment_profile_setup_start_number) {

    private val binding by viewBinding(FragmentProfileSetupStartNumberBinding::bind)
    private val startNumberViewModel by viewModels<ProfileStartNumberViewModel>()
    /**
     * Scoped to the profileSetup navigation graph, so every setup page shares this instance and
     * its page counter.
     */
    private val setupViewModel by hiltNavGraphViewModels<ProfileSetupViewModel>(R.id.profileSetup)
    /**
     * Falls back to -1 only when there are no arguments at all; a bundle without the key yields 0.
     * Page 2 gives a subtitle such as "2. <title>".
     */
    private val pageNumber by lazy { arguments?.getInt("extra_page_number") ?: -1 }
    private val isLastPage by lazy { arguments?.getBoolean("extra_is_last_page", false) ?: false }
    private lateinit var shakeAnimation: Animation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loaded here because it needs a context, and reused for every shake.
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)

        // Setup title
        binding.subtitle.text = "%d. %s".format(
            pageNumber,
            getString(R.string.profile_setup_start_number_title),
        )

        // Setup listeners
        binding.startNumberLayout.startNumberInput.setOnTextChanged {
            startNumberViewModel.setStartNumber(it)
        }
        binding.connectButton.setOnClickListener { startNumberViewModel.connect() }
        binding.skipButton.setTextColor(EventSelection.getPrimaryColor())
        binding.skipButton.setOnClickListener { startNumberViewModel.skip() }

        // Observe data
        startNumberViewModel.formError.observeNonNull(viewLifecycleOwner) { error ->
            if (error.isInList) {
                binding.startNumberLayout.filledExposedDropdown.error = error.message
                binding.startNumberLayout.filledExposedDropdown.startAnimation(shakeAnimation)
            } else {
                binding.startNumberLayout.startNumber.error = error.message
                binding.startNumberLayout.startNumberInput.startAnimation(shakeAnimation)
            }
        }
        // Any new start number clears the text field's error, so a shown error lasts only until
        // the next edit.
        startNumberViewModel.startNumber.observe(viewLifecycleOwner) { binding.startNumberLayout.startNumber.error = null }
        startNumberViewModel.canSubmit.observe(viewLifecycleOwner) { binding.connectButton.isEnabled = it }
        startNumberViewModel.linkState.observe(viewLifecycleOwner) {
            when (it) {
                is ProfileStartNumberLinkState.Loading -> {
                    // While linking, input and skip are locked so the request can't be changed or
                    // bypassed midway.
                    binding.startNumberLayout.startNumberInput.isEnabled = false
                    binding.skipButton.isEnabled = false
                }

                is ProfileStartNumberLinkState.Loaded -> {
                    // On the last page, connect(true) saves the role or asks for notification
                    // permission; otherwise the shared page index just moves forward.
                    if (isLastPage) {
                        setupViewModel.connect(true)
                    } else {
                        setupViewModel.nextPage()
                    }
                }

                // Back to idle, so input and skip are usable again.
                ProfileStartNumberLinkState.None -> {
                    binding.startNumberLayout.startNumberInput.isEnabled = true
                    binding.skipButton.isEnabled = true
                }
            }
        }
        startNumberViewModel.inputValid.observe(viewLifecycleOwner) { valid ->
            binding.startNumberLayout.filledExposedDropdown.error = null
            binding.startNumberLayout.filledExposedDropdown.isErrorEnabled = false

            binding.startNumberLayout.startNumber.error = null
            binding.startNumberLayout.startNumber.isErrorEnabled = false
        }
    }
}
