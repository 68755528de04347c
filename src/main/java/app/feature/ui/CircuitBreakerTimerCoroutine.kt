/*
 * Counts down to one minute past a target time, emitting the remaining time as text about once a
 * second, then sets the view model ready and ends.
 */
package app.feature.ui

import androidx.lifecycle.LiveDataScope
import app.ui.formatDuration
import java.time.Duration
import java.time.LocalDateTime
import kotlinx.coroutines.delay
import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogViewModel

suspend fun LiveDataScope<String>.runTimer(viewModel: CircuitBreakerDialogViewModel, targetTime: LocalDateTime) {
    val targetTimePlusGracePeriod = targetTime.plusSeconds(60)

    while (true) {
        var difference = Duration.between(LocalDateTime.now(), targetTimePlusGracePeriod)
        // A past deadline clamps to zero, so the zero check below ends the loop.
        if (difference.isNegative) {
            difference = Duration.ZERO
        }

        if (difference == Duration.ZERO) {
            viewModel.mutableReady.setValue(true)
            break
        }

        emit(formatDuration(difference, showSeconds = false, showDays = false, showYears = false))

        delay(1000L)
    }
}
