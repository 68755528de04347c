/*
 * Observes values for a CircuitBreakerDialogFragment and switches on classId. With classId 0, each
 * emitted value is shown as the dialog's message text. With any other id, every emission dismisses
 * the dialog, whatever its value.
 */
package app.feature.ui;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogFragment;

/** Observer for the circuit breaker dialog; {@code classId} selects the handled value. */
public final class FragmentObserver implements Observer {
    public final int classId;
    public final CircuitBreakerDialogFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.classId) {
            case 0:
                {
                    // A value that is not a String throws ClassCastException before the text is
                    // set.
                    String message = (String) obj;
                    fragment.getBinding().message.setText(message);
                    return;
                }
            default:
                {
                    DialogFragment dialog = fragment;
                    dialog.dismiss();
                    return;
                }
        }
    }

    public FragmentObserver(CircuitBreakerDialogFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }
}
