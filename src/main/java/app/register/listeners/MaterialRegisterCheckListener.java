/*
 * Routes checkbox toggles on the registration fragment into its view model, with one listener
 * class serving several switches chosen by the integer type fixed at construction. Type 0 updates
 * the newsletter flag, type 1 the terms flag, and every other value writes the age permission
 * straight into the view model's saved state.
 */
package app.register.listeners;

import android.widget.CompoundButton;

import nu.veldezo.sportid.register.MaterialRegisterFragment;

public final class MaterialRegisterCheckListener implements CompoundButton.OnCheckedChangeListener {
        public final int type;
        public final MaterialRegisterFragment fragment;

        public MaterialRegisterCheckListener(MaterialRegisterFragment materialRegisterFragment, int i) {
            this.type = i;
            this.fragment = materialRegisterFragment;
        }

        @Override // android.widget.CompoundButton.OnCheckedChangeListener
        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            switch (this.type) {
                case 0: {
                    MaterialRegisterFragment fragment = this.fragment;
                    fragment.getViewModel().setNewsletter(isChecked);
                    return;
                }
                case 1: {
                    MaterialRegisterFragment fragment = this.fragment;
                    fragment.getViewModel().setTermsConditions(isChecked);
                    return;
                }
                default: {
                    MaterialRegisterFragment fragment = this.fragment;
                    // Every type besides 0 and 1 reaches this branch, which skips a view-model
                    // setter and stores the checked state under the "age_permission" key directly.
                    fragment.getViewModel().savedState.set("age_permission", isChecked);
                    return;
                }
            }
        }
    }
