/*
 * Observer for the edit-profile name screen, whose behaviour is picked by an int type set at
 * construction. Type 0 takes a Boolean saving flag and swaps the save button for the loader. Types
 * 1 and 2 pass an Integer error id to the first or last name input; a null id is what the view
 * model emits to clear the error. Any other type navigates up, whatever value arrives.
 */
package editprofile2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment;

public final class EditProfileNameObserver implements Observer {
    // 0: saving state, 1: first name error, 2: last name error, otherwise: saved
    public final int type;
    public final SettingsEditProfileNameFragment fragment;

    public EditProfileNameObserver(SettingsEditProfileNameFragment settingsEditProfileNameFragment, int i10) {
        this.type = i10;
        this.fragment = settingsEditProfileNameFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                SettingsEditProfileNameFragment settingsEditProfileNameFragment = this.fragment;
                Boolean isSaving = (Boolean) obj;
                View materialButton = settingsEditProfileNameFragment.getBinding().saveButton;
                int i10 = 8;
                // Visibility 0 is VISIBLE and 8 is GONE: while saving, the button hides and the
                // loader shows, so exactly one of the two is visible.
                materialButton.setVisibility(isSaving.booleanValue() ^ true ? 0 : 8);
                View circularProgressIndicator = settingsEditProfileNameFragment.getBinding().loader;
                if (isSaving.booleanValue()) {
                    i10 = 0;
                }
                circularProgressIndicator.setVisibility(i10);
                return;
            case 1:
                SettingsEditProfileNameFragment settingsEditProfileNameFragment2 = this.fragment;
                Integer num = (Integer) obj;
                settingsEditProfileNameFragment2.getBinding().firstNameInput.setError(num);
                return;
            case 2:
                SettingsEditProfileNameFragment settingsEditProfileNameFragment3 = this.fragment;
                Integer num2 = (Integer) obj;
                settingsEditProfileNameFragment3.getBinding().lastNameInput.setError(num2);
                return;
            default:
                SettingsEditProfileNameFragment settingsEditProfileNameFragment4 = this.fragment;
                // Any emission leads to navigating up, whatever the Boolean holds.
                Boolean bool = (Boolean) obj;
                ((NavController) settingsEditProfileNameFragment4.navigator$delegate.getValue()).navigateUp();
                return;
        }
    }
}
