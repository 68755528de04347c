/*
 * Connects a four-digit PIN keypad to SettingsPinCodeViewModel. Digit keys append a digit, the
 * buttonScanQr key deletes the last one, and the followImage key submits the entered code. The
 * view model's shake, status, loading and success streams drive the screen's feedback, and success
 * closes the screen. The activity-scoped MainViewModel profile is watched through a
 * ProfileObserver bound to this fragment.
 */
package nu.veldezo.event_core.feature.settings.pincode

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.GridLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.AndroidEntryPoint
import app.ext.observeEvent
import app.ext.observeNonNull
import app.ext.viewBinding
import app.ui.lazyNavController
import nu.veldezo.event_core.databinding.FragmentSettingsPinCodeBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import app.event.EventSelection
import app.settings.ProfileObserver

@AndroidEntryPoint(Fragment::class)
class SettingsPinCodeFragment : Hilt_SettingsPinCodeFragment(R.layout.fragment_settings_pin_code) {

    val binding by viewBinding(FragmentSettingsPinCodeBinding::bind)
    val viewModel by viewModels<SettingsPinCodeViewModel>()
    private lateinit var shakeAnimation: Animation
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val injectedPreferences by lazyNavController()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Loaded again on each view creation, so the observers below always animate with a fresh
        // instance for this view.
        shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake)
        with(binding) {
            loadingIndicator.indeterminateTintList = EventSelection.primaryColorStateList

            close.setOnClickListener {
                injectedPreferences.popBackStack()
            }

            // The buttonScanQr key is made visible here and works as a delete key on this screen.
            keyboard.buttonScanQr.isGone = false
            keyboard.buttonScanQr.setOnClickListener { viewModel.deleteLastDigit() }
            keyboard.followImage.setOnClickListener { viewModel.verifyPinInput() }
            // Digit keys are found by their "digit<n>" tags in the keyboard grid
            val grid = keyboard.grid as GridLayout
            (9 downTo 0).map {
                // Finds the keys tagged digit9 down to digit0 and wires each one the same way, so
                // the order of lookup does not matter.
                grid.findViewWithTag<TextView>("digit$it")
            }.forEach { textView: TextView ->
                textView.setOnClickListener {
                    // Sends the first character of the key's label. For example, a key showing "7"
                    // calls addDigit('7'), which the view model turns into appendDigit(7).
                    viewModel.addDigit(textView.text[0])
                }
            }

            viewModel.shake.observe(viewLifecycleOwner) {
                // Shakes the indicator every time shake emits, whatever the emitted value is.
                indicator.root.startAnimation(shakeAnimation)
            }

            mainViewModel.profile.observe(viewLifecycleOwner) {
            }
            mainViewModel.profile.observe(viewLifecycleOwner, ProfileObserver(this@SettingsPinCodeFragment))

            // Saved: the account is private now, back to the settings
            viewModel.success.observe(viewLifecycleOwner) { if (it == true) injectedPreferences.popBackStack() }

            viewModel.statusMessage.observe(viewLifecycleOwner) {
                // The value is a string resource id. The view model starts it at the first-entry
                // prompt.
                status.setText(it)
            }

            viewModel.isLoadingStateLive.observeEvent(viewLifecycleOwner) {
                // The overlay shows only when the value is true; both false and null hide it.
                loadingOverlay.isVisible = it == true
            }

            viewModel.pinText.observe(viewLifecycleOwner) {
            }

            viewModel.error.observeNonNull(viewLifecycleOwner) {
            }
        }
    }
}
