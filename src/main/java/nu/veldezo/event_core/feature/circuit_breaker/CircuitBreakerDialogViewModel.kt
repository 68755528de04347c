/*
 * Keeps the circuit-breaker dialog's timer, start time and ready flag across configuration
 * changes. The flag is exposed read-only as ready and writable as mutableReady.
 */
package nu.veldezo.event_core.feature.circuit_breaker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import circuitbreaker.CircuitBreakerTimer
import java.time.LocalDateTime

class CircuitBreakerDialogViewModel(
    val timer: CircuitBreakerTimer
) : ViewModel() {

    private val _ready = MutableLiveData<Boolean>()

    /**
     * Taken once, when the view model is created, so a recreated dialog keeps the same countdown
     * start.
     */
    private var startTime = LocalDateTime.now()

    fun getStartTime(): LocalDateTime = startTime

    val ready: LiveData<Boolean> = _ready

    /** The ready flag, as the dialog's timer (app.feature.ui.runTimer) sets it. */
    val mutableReady: MutableLiveData<Boolean> get() = _ready
}
