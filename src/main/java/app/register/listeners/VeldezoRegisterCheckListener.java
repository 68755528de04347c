/*
 * Forwards checkbox changes on the registration fragment to its view model, with the integer type
 * given at construction choosing the target. Type 0 sets the newsletter flag, type 1 the terms
 * flag, and every other type stores the age permission directly in saved state.
 */
package app.register.listeners;

import android.widget.CompoundButton;

import nu.veldezo.sportid.register.VeldezoRegisterFragment;

public final class VeldezoRegisterCheckListener implements CompoundButton.OnCheckedChangeListener {
        public final int type;
        public final VeldezoRegisterFragment fragment;

        public VeldezoRegisterCheckListener(VeldezoRegisterFragment veldezoRegisterFragment, int i) {
            this.type = i;
            this.fragment = veldezoRegisterFragment;
        }

        @Override // android.widget.CompoundButton.OnCheckedChangeListener
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            switch (this.type) {
                case 0: {
                    VeldezoRegisterFragment fragment = this.fragment;
                    fragment.getViewModel().setNewsletter(isChecked);
                    return;
                }
                case 1: {
                    VeldezoRegisterFragment fragment = this.fragment;
                    fragment.getViewModel().setTermsConditions(isChecked);
                    return;
                }
                default: {
                    VeldezoRegisterFragment fragment = this.fragment;
                    // Reached for any type other than 0 or 1; no view-model setter is used, and
                    // the checked state goes straight under the "age_permission" saved-state key.
                    fragment.getViewModel().savedState.set("age_permission", isChecked);
                    return;
                }
            }
        }
    }
