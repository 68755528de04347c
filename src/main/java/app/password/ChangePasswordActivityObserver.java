/*
 * Observes a LiveData and acts by the type fixed at construction. Type 0 checks the current and
 * new passwords held in the activity's RegisterViewModel. It writes a string resource id, or null,
 * into passwordConfirmError and firstNameError, and launches UpdatePasswordCoroutine only when
 * both checks pass. Any other type finishes the activity. The emitted Boolean is cast in both
 * branches, but the outcome depends only on view model state.
 */
package app.password;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.register.RegisterViewModel;

import com.mylaps.eventapp.fivekada.R;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import nu.veldezo.sportid.password.change.ChangePasswordActivity;

public final class ChangePasswordActivityObserver implements Observer {
    /**
     * Picks the branch in onChanged: 0 validates and saves, and any other value finishes the
     * activity.
     */
    public final int type;

    public final ChangePasswordActivity activity;

    public ChangePasswordActivityObserver(ChangePasswordActivity changePasswordActivity, int i) {
        this.type = i;
        this.activity = changePasswordActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ChangePasswordActivity activity = this.activity;
                Boolean bool = (Boolean) obj;
                int i = ChangePasswordActivity.defaultValue;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                RegisterViewModel viewModel = activity.getViewModel();
                // An empty current password gives the required error, and a trimmed length under 6
                // gives the minimum-length error. Trimming drops leading and trailing whitespace,
                // so "  abc   " has length 8 but trimmed length 3, and it fails.
                int length = viewModel.getCurrentPassword().length();
                boolean z = true;
                if (length == 0) {
                    viewModel.passwordConfirmError.setValue(R.string.change_password_current_error_required);
                    bool = false;
                } else if (TextUtils.getTrimmedLength(viewModel.getCurrentPassword()) < 6) {
                    viewModel.passwordConfirmError.setValue(R.string.change_password_current_error_min_6_chars);
                    bool = false;
                } else {
                    viewModel.passwordConfirmError.setValue(null);
                    bool = true;
                }
                // The new password gets the same two rules, with its error in firstNameError and
                // its pass or fail in z.
                if (viewModel.getNewPassword().length() == 0) {
                    viewModel.firstNameError.setValue(R.string.change_password_new_error_required);
                    z = false;
                } else if (TextUtils.getTrimmedLength(viewModel.getNewPassword()) < 6) {
                    viewModel.firstNameError.setValue(R.string.change_password_new_error_min_6_chars);
                    z = false;
                } else {
                    viewModel.firstNameError.setValue(null);
                }
                // Both must be true to save. A current "secret1" with an empty new password gives
                // listOf(true, false), which contains false, so only the errors change.
                if (!CollectionsKt.listOf(bool, z).contains(false)) {
                    // Because it runs in viewModelScope, the update is cancelled if the view model
                    // is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdatePasswordCoroutine(viewModel, null));
                    return;
                }
                return;
            default:
                Activity activity2 = this.activity;
                Boolean bool2 = (Boolean) obj;
                int i2 = ChangePasswordActivity.defaultValue;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.finish();
                return;
        }
    }
}
