/*
 * Click handler for the edit-profile name screen, whose action is picked by an int type fixed at
 * construction. Type 0 navigates up through the NavController held by the fragment's
 * navigator$delegate. Any other value checks both name fields in the fragment's view model and,
 * only if both are non-empty, launches UpdateNameCoroutine in the view model's scope. The checks
 * write an error string id or null into firstNameError and lastNameError, so observers of those
 * values can show or clear the messages.
 */
package editprofile2;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;

import com.mylaps.eventapp.fivekada.R;

import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel;
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment;

import editprofile.UpdateNameCoroutine;

public final class EditProfileNameClickListener implements View.OnClickListener {
    // 0: navigate up, otherwise: validate and save
    public final int type;
    public final SettingsEditProfileNameFragment fragment;

    public EditProfileNameClickListener(SettingsEditProfileNameFragment settingsEditProfileNameFragment, int i10) {
        this.type = i10;
        this.fragment = settingsEditProfileNameFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SettingsEditProfileNameFragment settingsEditProfileNameFragment = this.fragment;
                ((NavController) settingsEditProfileNameFragment.navigator$delegate.getValue()).navigateUp();
                return;
            default:
                SettingsEditProfileNameFragment settingsEditProfileNameFragment2 = this.fragment;
                SettingsEditProfileViewModel viewModel = settingsEditProfileNameFragment2.getViewModel();
                // Both fields are checked before either result is looked at, so each field gets
                // its error set or cleared even when the other one fails.
                Boolean[] results = new Boolean[2];
                CharSequence firstName = viewModel.firstName.getValue();
                boolean firstNameValid;
                if (firstName == null || firstName.length() == 0) {
                    viewModel.firstNameError.setValue(R.string.register_first_name_error_required);
                    firstNameValid = false;
                } else {
                    viewModel.firstNameError.setValue(null);
                    firstNameValid = true;
                }
                results[0] = firstNameValid;
                CharSequence lastName = viewModel.lastName.getValue();
                boolean lastNameValid = false;
                if (lastName == null || lastName.length() == 0) {
                    viewModel.lastNameError.setValue(R.string.register_last_name_error_required);
                } else {
                    viewModel.lastNameError.setValue(null);
                    lastNameValid = true;
                }
                results[1] = lastNameValid;
                // Saving is skipped when either check failed; for example, a first name "Ann" with
                // an empty last name gives results [true, false] and returns here.
                if (Arrays.asList(results).contains(Boolean.FALSE)) {
                    return;
                }
                // The save runs in the view model's scope with the default start and no extra
                // context, so it is tied to the view model's lifetime rather than to this click.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateNameCoroutine(viewModel, null));
                return;
        }
    }
}
