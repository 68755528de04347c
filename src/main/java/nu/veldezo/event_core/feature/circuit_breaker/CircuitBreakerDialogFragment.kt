package nu.veldezo.event_core.feature.circuit_breaker

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import com.mylaps.eventapp.fivekada.R
import app.ext.viewBinding
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.delay
import app.binding.FragmentCircuitBreakerDialogBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import app.ui.base.CardOutlineProvider
import app.feature.ui.FragmentObserver
import app.feature.ui.runTimer
import app.event.EventSelection as ThemeColors

class CircuitBreakerDialogFragment : Hilt_CircuitBreakerDialogFragment(
    R.layout.fragment_circuit_breaker_dialog
) {

    val binding by viewBinding(FragmentCircuitBreakerDialogBinding::bind)
    private val viewModel by viewModels<CircuitBreakerDialogViewModel>()
    @JvmField val `mainViewModel$delegate` = activityViewModels<MainViewModel>()
    val mainViewModel get() = `mainViewModel$delegate`.value

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        view.apply {
            clipToOutline = true
            outlineProvider = CardOutlineProvider(this)
        }

        viewModel.timer.start()
        // Back and outside taps cannot close this dialog. It ends only through the close button or
        // by leaving the app.
        isCancelable = false

        binding.apply {

            progress.indeterminateTintList = ThemeColors.primaryColorStateList

            iconBackground.backgroundTintList = ThemeColors.primaryColorStateList

            icon.imageTintList = ThemeColors.primaryColorStateList

            closeAppButton.setOnClickListener {
                requireActivity().finish()
            }

        }

        // The start time lives in the view model, so the count survives rotation instead of
        // restarting at a full minute.
        val startTime = viewModel.getStartTime()
        liveData {
            while (true) {
                // Whole seconds left of the minute before retry, counting down. A start at 10:00:00
                // viewed at 10:00:42 shows 18.
                val left = 60 - Duration.between(startTime, LocalDateTime.now()).seconds
                emit(maxOf(left, 0L))
                if (left <= 0) break
                delay(1000)
            }
        }.observe(viewLifecycleOwner) { seconds ->
            binding.countdown.text = seconds.toString()
        }

        // Once ready is true, the main view model is told to move past the circuit breaker.
        viewModel.ready.observe(viewLifecycleOwner) { ready ->
            if (ready) {
                mainViewModel.skipCircuitBreaker()
            }
        }

        // The time left until the retry, counted down from a minute after the dialog was first shown; at zero it
        // sets ready.
        liveData { runTimer(viewModel, startTime) }.observe(viewLifecycleOwner, FragmentObserver(this, 0))

        // The main view model's retry signal closes the dialog.
        mainViewModel.circuitBreakerRetry.observe(viewLifecycleOwner, FragmentObserver(this, 1))

    }

}
