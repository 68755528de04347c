/*
 * Reacts to LiveData values on the gender edit screen, with the int given at construction choosing
 * how the value is read and which view it updates. Each mode casts the incoming Object to the type
 * it expects, a Boolean, Gender or Integer, so an observer must be attached to data of the
 * matching type or the cast throws. The loading mode swaps the save button and the loader, the
 * gender mode writes the name into the field, the error mode sets the field error and the last
 * mode goes back.
 */
package listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment;
import nu.veldezo.shared.data.model.Gender;

public final class GenderFieldObserver implements Observer {
    
    // 0: loading state, 1: selected gender, 2: error, anything else: done
    public final int mode;
    public final SettingsEditProfileGenderFragment fragment;
    
    public GenderFieldObserver(SettingsEditProfileGenderFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch(this.mode) {
            case 0: {
                SettingsEditProfileGenderFragment fragment = this.fragment;
                Boolean show = (Boolean) obj;
                KProperty[] properties = SettingsEditProfileGenderFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View saveButton = fragment.getBinding50().saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "binding.saveButton");
                // 8 is View.GONE and 0 is View.VISIBLE, so the save button and the loader are
                // always in opposite states: true hides the button and shows the loader, false the
                // reverse; a null Boolean would fail on unboxing.
                saveButton.setVisibility(show.booleanValue() ? 8 : 0);
                View loader = fragment.getBinding50().loader;
                Intrinsics.checkNotNullExpressionValue(loader, "binding.loader");
                loader.setVisibility(show.booleanValue() ? 0 : 8);
                return;
            }
            case 1: {
                SettingsEditProfileGenderFragment fragment = this.fragment;
                Gender gender = (Gender) obj;
                KProperty[] properties = SettingsEditProfileGenderFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getTranslatedName yields a string resource id, as its use with getString in the
                // click listener shows, so the field receives the id rather than resolved text.
                fragment.getBinding50().genderField.setText(gender.getTranslatedName());
                return;
            }
            case 2: {
                SettingsEditProfileGenderFragment fragment = this.fragment;
                Integer errorRes = (Integer) obj;
                KProperty[] properties = SettingsEditProfileGenderFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // errorRes may be null, and is passed through to the field as is.
                fragment.getBinding50().genderField.setError(errorRes);
                return;
            }
            default: {
                SettingsEditProfileGenderFragment fragment = this.fragment;
                Boolean done = (Boolean) obj;
                KProperty[] properties = SettingsEditProfileGenderFragment.delegatedProperties;
                // Any emitted value leads back to the previous screen, since the Boolean itself is
                // not checked.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((NavController) fragment.screenTracker.getValue()).popBackStack();
                return;
            }
        }
    }
}
