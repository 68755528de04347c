/*
 * Mirrors the registration view model's LiveData values onto the fragment's bound views, one
 * observer instance per value, chosen by the integer type. Type 0 swaps the register button for
 * its progress indicator. Types 1, 2, 4, 5 and 6 turn an optional string resource id into the
 * error text of the first name, last name, date of birth, email and password layouts. Type 3 shows
 * the date of birth text, type 7 the country name, and every other type toggles the age container.
 * The incoming object is cast per type, so each instance must observe a value of the matching
 * kind.
 */
package app.register.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import country.Country;
import nu.veldezo.sportid.register.MaterialRegisterFragment;

public final class MaterialRegisterObserver implements Observer<Object> {
        public final int type;
        public final MaterialRegisterFragment fragment;

        public MaterialRegisterObserver(MaterialRegisterFragment materialRegisterFragment, int i) {
            this.type = i;
            this.fragment = materialRegisterFragment;
        }

        @Override // androidx.lifecycle.Observer
        public final void onChanged(Object obj) {
            // Shared by the error branches: it stays null when no resource id arrives, and the
            // layout's setError(null) then clears any shown error.
            String str = null;
            switch (this.type) {
                case 0: {
                    MaterialRegisterFragment fragment = this.fragment;
                    Boolean bool = (Boolean) obj;
                    View registerButton = fragment.getBinding().registerButton;
                    // Visibility 0 is VISIBLE and 8 is GONE, so true hides the button and shows
                    // the progress view (button 8, progress 0), and false does the reverse.
                    registerButton.setVisibility(!bool.booleanValue() ? 0 : 8);
                    View registerButtonProgress = fragment.getBinding().registerButtonProgress;
                    registerButtonProgress.setVisibility(bool.booleanValue() ? 0 : 8);
                    return;
                }
                case 1: {
                    MaterialRegisterFragment fragment = this.fragment;
                    Integer errorRes = (Integer) obj;
                    if (errorRes != null) {
                        str = fragment.getString(errorRes.intValue());
                    }
                    fragment.getBinding().firstNameLayout.setError(str);
                    return;
                }
                case 2: {
                    MaterialRegisterFragment fragment = this.fragment;
                    Integer errorRes = (Integer) obj;
                    if (errorRes != null) {
                        str = fragment.getString(errorRes.intValue());
                    }
                    fragment.getBinding().lastNameLayout.setError(str);
                    return;
                }
                case 3: {
                    MaterialRegisterFragment fragment = this.fragment;
                    String text = (String) obj;
                    fragment.getBinding().dateOfBirthText.setText(text);
                    return;
                }
                case 4: {
                    MaterialRegisterFragment fragment = this.fragment;
                    Integer errorRes = (Integer) obj;
                    if (errorRes != null) {
                        str = fragment.getString(errorRes.intValue());
                    }
                    fragment.getBinding().dateOfBirthLayout.setError(str);
                    return;
                }
                case 5: {
                    MaterialRegisterFragment fragment = this.fragment;
                    Integer errorRes = (Integer) obj;
                    if (errorRes != null) {
                        str = fragment.getString(errorRes.intValue());
                    }
                    fragment.getBinding().emailLayout.setError(str);
                    return;
                }
                case 6: {
                    MaterialRegisterFragment fragment = this.fragment;
                    Integer errorRes = (Integer) obj;
                    if (errorRes != null) {
                        str = fragment.getString(errorRes.intValue());
                    }
                    fragment.getBinding().passwordLayout.setError(str);
                    return;
                }
                case 7: {
                    MaterialRegisterFragment fragment = this.fragment;
                    Country country = (Country) obj;
                    // Expects a non-null Country, whose display name becomes the country field
                    // text.
                    fragment.getBinding().countryText.setText(country.getDisplayName());
                    return;
                }
                default: {
                    MaterialRegisterFragment fragment = this.fragment;
                    Boolean bool = (Boolean) obj;
                    View ageContainer = fragment.getBinding().ageContainer;
                    // True shows the age container (0, VISIBLE) and false removes it from layout
                    // (8, GONE); the Boolean is unboxed, so it must not be null.
                    ageContainer.setVisibility(bool.booleanValue() ? 0 : 8);
                    return;
                }
            }
        }
    }
