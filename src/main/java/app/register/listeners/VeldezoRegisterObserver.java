/*
 * Pushes the registration view model's LiveData values into the fragment's binding, with the
 * integer type chosen at construction deciding which value is expected and which view it updates.
 * Type 0 swaps the register button for its progress view. Types 1, 2, 4, 5 and 6 hand the raw
 * error resource id, possibly null, to the first name, last name, date of birth, email and
 * password fields. Type 3 sets the date of birth text, type 7 the country name, and every other
 * type the age container's visibility.
 */
package app.register.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import country.Country;
import nu.veldezo.sportid.register.VeldezoRegisterFragment;

public final class VeldezoRegisterObserver implements Observer<Object> {
        public final int type;
        public final VeldezoRegisterFragment fragment;

        public VeldezoRegisterObserver(VeldezoRegisterFragment veldezoRegisterFragment, int i) {
            this.type = i;
            this.fragment = veldezoRegisterFragment;
        }

        @Override // androidx.lifecycle.Observer
        public final void onChanged(Object obj) {
            switch (this.type) {
                case 0: {
                    VeldezoRegisterFragment fragment = this.fragment;
                    Boolean bool = (Boolean) obj;
                    View registerButton = fragment.getBinding().registerButton;
                    // Visibility 0 is VISIBLE and 8 is GONE: while true, the button is gone and
                    // the progress view shows, and false reverses that.
                    registerButton.setVisibility(!bool.booleanValue() ? 0 : 8);
                    View registerButtonProgress = fragment.getBinding().registerButtonProgress;
                    registerButtonProgress.setVisibility(bool.booleanValue() ? 0 : 8);
                    return;
                }
                case 1: {
                    VeldezoRegisterFragment fragment = this.fragment;
                    Integer errorRes = (Integer) obj;
                    // The Integer id, null included, is passed on as is rather than resolved to a
                    // string here.
                    fragment.getBinding().firstName.setError(errorRes);
                    return;
                }
                case 2: {
                    VeldezoRegisterFragment fragment = this.fragment;
                    Integer errorRes = (Integer) obj;
                    fragment.getBinding().lastName.setError(errorRes);
                    return;
                }
                case 3: {
                    VeldezoRegisterFragment fragment = this.fragment;
                    String str = (String) obj;
                    fragment.getBinding().dateOfBirth.setText(str);
                    return;
                }
                case 4: {
                    VeldezoRegisterFragment fragment = this.fragment;
                    Integer errorRes = (Integer) obj;
                    fragment.getBinding().dateOfBirth.setError(errorRes);
                    return;
                }
                case 5: {
                    VeldezoRegisterFragment fragment = this.fragment;
                    Integer errorRes = (Integer) obj;
                    fragment.getBinding().email.setError(errorRes);
                    return;
                }
                case 6: {
                    VeldezoRegisterFragment fragment = this.fragment;
                    Integer errorRes = (Integer) obj;
                    fragment.getBinding().password.setError(errorRes);
                    return;
                }
                case 7: {
                    VeldezoRegisterFragment fragment = this.fragment;
                    Country country = (Country) obj;
                    // Expects a non-null Country, whose display name fills the country field.
                    fragment.getBinding().country.setText(country.getDisplayName());
                    return;
                }
                default: {
                    VeldezoRegisterFragment fragment = this.fragment;
                    Boolean bool = (Boolean) obj;
                    View ageContainer = fragment.getBinding().ageContainer;
                    // True shows the age container and false sets it GONE; the Boolean is unboxed,
                    // so it must not be null.
                    ageContainer.setVisibility(bool.booleanValue() ? 0 : 8);
                    return;
                }
            }
        }
    }
