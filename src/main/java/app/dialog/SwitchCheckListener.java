/*
 * Forwards a compound button's checked change either to a caller-supplied two-argument function or
 * to the selfie screen's view model. Kinds 0 and 1 both invoke the function with the button and
 * the boxed new state. Kind 2 writes the state into the view model's switchChecked value.
 */
package app.dialog;

import android.widget.CompoundButton;

import kotlin.jvm.functions.Function2;

import nu.veldezo.event_core.components.SwitchItem;
import nu.veldezo.event_core.feature.selfie.SelfieFragment;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;

    public final Object owner;

    /**
     * kind must be 0 or 1 here, because the default branch casts owner to SelfieFragment.
     */
    public SwitchCheckListener(Function2 function2, int kind) {
        this.kind = kind;
        this.owner = function2;
    }

    public SwitchCheckListener(SelfieFragment selfieFragment) {
        this.kind = 2;
        this.owner = selfieFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                ((Function2) this.owner).invoke(compoundButton, Boolean.valueOf(isChecked));
                return;
            case 1:
                ((Function2) this.owner).invoke(compoundButton, Boolean.valueOf(isChecked));
                return;
            default:
                SelfieFragment selfieFragment = (SelfieFragment) this.owner;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(selfieFragment, "this$0");
                // The view model is fetched when the switch changes, not when the listener is
                // built.
                selfieFragment.getViewModel().switchChecked.setValue(isChecked);
                return;
        }
    }
}
