/*
 * Declares one callback method that hands a CircuitBreakerDialogFragment to whatever implements
 * it.
 */
package app.feature.ui;

import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogFragment;

public interface CircuitBreakerListener {
    void onCircuitBreakerChanged(CircuitBreakerDialogFragment circuitBreakerDialogFragment);
}
