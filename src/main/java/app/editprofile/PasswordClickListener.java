/*
 * Handles the edit-password screen's buttons in one View.OnClickListener, and the constructor kind
 * picks the action. Kind 0 pops the navigation back stack. Any other kind validates the two
 * password values held in SettingsEditProfileViewModel's phone and address LiveData. It writes a
 * string resource or null into each matching error LiveData, and it starts UpdatePasswordCoroutine
 * in the view model scope only when both checks pass.
 */
package app.editprofile;

import android.text.TextUtils;
import android.view.View;

import androidx.navigation.NavController;

import com.mylaps.eventapp.fivekada.R;

import editprofile.UpdatePasswordCoroutine;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel;
import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment;

import kotlin.reflect.KProperty;

public final class PasswordClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 navigates back, and any other value, negatives included, runs
     * validation.
     */
    public final int kind;
    public final SettingsEditProfilePasswordFragment fragment;

    public PasswordClickListener(SettingsEditProfilePasswordFragment settingsEditProfilePasswordFragment, int kind) {
        this.kind = kind;
        this.fragment = settingsEditProfilePasswordFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SettingsEditProfilePasswordFragment fragment = this.fragment;
                KProperty[] properties = SettingsEditProfilePasswordFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((androidx.navigation.NavController) fragment.navigator.getValue()).popBackStack();
                return;
            }
            default: {
                SettingsEditProfilePasswordFragment fragment = this.fragment;
                KProperty[] properties = SettingsEditProfilePasswordFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                SettingsEditProfileViewModel settingsEditProfileViewModel = fragment.getViewModel();
                // One slot per field lets both checks always run, so both fields can show their
                // errors together instead of stopping at the first failure.
                Boolean[] bArr = new Boolean[2];

                // Both passwords are required and need at least 6 non-blank characters
                CharSequence currentPassword = settingsEditProfileViewModel.phone.getValue();
                boolean newValid = false;
                boolean currentValid;
                // A null value and an empty string both count as missing and get the required
                // error, not the length error.
                if (currentPassword == null || currentPassword.length() == 0) {
                    settingsEditProfileViewModel.phoneErrorRes.setValue(R.string.change_password_current_error_required);
                    currentValid = false;
                } else {
                    Object it = settingsEditProfileViewModel.phone.getValue();
                    Intrinsics.checkNotNull(it);
                    // getTrimmedLength ignores leading and trailing whitespace but counts inner
                    // spaces: "  abc  " gives 3 and fails, while "ab cd f" gives 7 and passes.
                    if (TextUtils.getTrimmedLength((CharSequence) it) >= 6) {
                        settingsEditProfileViewModel.phoneErrorRes.setValue(null);
                        currentValid = true;
                    } else {
                        settingsEditProfileViewModel.phoneErrorRes.setValue(R.string.change_password_current_error_min_6_chars);
                        currentValid = false;
                    }
                }

                bArr[0] = currentValid;
                CharSequence newPassword = settingsEditProfileViewModel.address.getValue();
                // The new password follows the same rules through its own LiveData. Six blanks are
                // non-empty, so they skip the required error, then trim to 0 and fail the length
                // check.
                if (newPassword == null || newPassword.length() == 0) {
                    settingsEditProfileViewModel.addressErrorRes.setValue(R.string.change_password_new_error_required);
                } else {
                    Object it = settingsEditProfileViewModel.address.getValue();
                    Intrinsics.checkNotNull(it);
                    if (TextUtils.getTrimmedLength((CharSequence) it) < 6) {
                        settingsEditProfileViewModel.addressErrorRes.setValue(R.string.change_password_new_error_min_6_chars);
                    } else {
                        settingsEditProfileViewModel.addressErrorRes.setValue(null);
                        newValid = true;
                    }
                }

                bArr[1] = newValid;
                // Proceeds only when neither slot holds FALSE, that is, when both checks set true.
                if (!kotlin.collections.CollectionsKt.listOf(bArr).contains(Boolean.FALSE)) {
                    // Mask 3 makes launch$default use its default context and start mode. The view
                    // model scope cancels the update when that scope ends.
                    kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsEditProfileViewModel), null, null, new UpdatePasswordCoroutine(settingsEditProfileViewModel, null), 3, null);
                }
                return;
            }
        }
    }
}
