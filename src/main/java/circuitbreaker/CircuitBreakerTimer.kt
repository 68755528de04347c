package circuitbreaker

import java.time.LocalDateTime
import javax.inject.Inject

/**
 * The circuit breaker dialog's clock: start() marks when the dialog began counting; a later
 * start() (the dialog shown again) keeps the first time.
 */
class CircuitBreakerTimer @Inject constructor() {

    var startedAt: LocalDateTime? = null
        private set

    fun start() {
        if (startedAt == null) startedAt = LocalDateTime.now()
    }
}
