/*
 * Shows a four-digit keypad for following a participant by code and routes to that participant's
 * detail screen. Key presses go to FollowPinCodeViewModel, whose pin text drives the progress bar,
 * and its selected-participant result either navigates on success or shakes the screen and clears
 * the pin on failure. A scanned-QR fragment result takes the same route to the detail screen, and
 * the participant id from the navigation arguments is handed to the view model for the name shown.
 */
package nu.veldezo.event_core.feature.pincode

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.event.EventSelection
import app.ext.observeEvent
import app.ext.viewBinding
import app.navigation.ParticipantDetailDirections
import app.navigation.ViewUtils
import app.ui.lazyNavController
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import pincode.FollowPinCodeClickListener
import pincode.FollowPinCodeFragmentArgs
import nu.veldezo.event_core.databinding.FragmentFollowPinCodeBinding

@AndroidEntryPoint
class FollowPinCodeFragment : Hilt_FollowPinCodeFragment(R.layout.fragment_follow_pin_code) {

    private val binding by viewBinding(FragmentFollowPinCodeBinding::bind)
    private lateinit var shakeAnimation: Animation
    val viewModel by viewModels<FollowPinCodeViewModel>()
    val navController by lazyNavController()
    private val navArgs by navArgs<FollowPinCodeFragmentArgs>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFragmentResultListener("request_scanned_qr") { _, result ->
            val id = result.getLong("extra_participant_id", -1L)
            // -1 is the default when the result carries no participant id, so nothing happens
            // then.
            if (id == -1L) return@setFragmentResultListener

            // The pin screen is popped before navigating, so going back from the detail screen
            // skips it.
            navController.popBackStack()

            ViewUtils.navigateSafely(
                navController,
                ParticipantDetailDirections(id)
            )
        }

        // Setting the id starts the view model's participant load, whose name is shown once it
        // arrives.
        viewModel.participantId.value = navArgs.participantId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loaded before the result observer is set up, since that observer plays it on a wrong
        // code.
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
        binding.loadingIndicator.indeterminateTintList = EventSelection.getPrimaryColorStateList()

        binding.close.setOnClickListener { navController.navigateUp() }
        binding.scanQr.setOnClickListener(FollowPinCodeClickListener(this, 1))

        with(binding.keyboard) {
            clear.setOnClickListener { viewModel.clearPin() }

            backspace.setOnClickListener { viewModel.removeDigit() }

            // Digit keys are tagged "digit0" to "digit9" in the layout
            (9 downTo 0).map { grid.findViewWithTag<TextView>("digit$it") }
                .forEach { textView ->
                    textView.setOnClickListener { viewModel.addDigit(textView.text.toString()) }
                }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.loadingOverlay.isVisible = isLoading
        }

        viewModel.participant.observe(viewLifecycleOwner) { participant ->
            binding.name.text = participant.name
        }

        viewModel.isLoadingStateLive.observeEvent(viewLifecycleOwner) { isLoading ->
            binding.loadingIndicator.isVisible = isLoading
        }
        // Each entered digit advances the progress by one, up to 4 when the code is submitted.
        viewModel.pinText.observe(viewLifecycleOwner) { text ->
            binding.progress.progress = text.length.toFloat()
        }

        viewModel.selectedParticipantLive.observeEvent(viewLifecycleOwner) { result ->
            result.onSuccess { participant ->
                ViewUtils.navigateSafely(
                    navController,
                    ParticipantDetailDirections(participant.id)
                )
            }.onFailure {
                // A wrong code shakes the screen and clears the pin so it can be typed again.
                binding.root.startAnimation(shakeAnimation)
                viewModel.clearPin()
            }
        }
    }
}
