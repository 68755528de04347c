/*
 * Serves as one click handler for the email-editing screen, with mode picking the action: mode 0
 * pops the navigation back stack, and any other mode checks the email held in the fragment's view
 * model and, if it passes, starts the update coroutine.
 */
package app.profile.email;

import android.view.View;

import androidx.navigation.NavController;

import com.mylaps.eventapp.fivekada.R;

import editprofile.UpdateEmailCoroutine;

import app.ext.ExtensionsKt;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel;
import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment;

import kotlin.reflect.KProperty;

public final class EmailEditClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsEditProfileEmailFragment fragment;

    public EmailEditClickListener(SettingsEditProfileEmailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                SettingsEditProfileEmailFragment fragment = this.fragment;
                KProperty[] properties = SettingsEditProfileEmailFragment.$$delegatedProperties;
                // Fails fast with an exception if the fragment reference is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((androidx.navigation.NavController) fragment.screenTracker$delegate.getValue()).popBackStack();
                return;
            }
            default: {
                SettingsEditProfileEmailFragment fragment = this.fragment;
                KProperty[] properties = SettingsEditProfileEmailFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SettingsEditProfileViewModel viewModel = fragment.getViewModel();
                CharSequence email = viewModel.email.getValue();
                boolean valid = false;
                // Checks run in this order so an empty field reports the required error rather
                // than the invalid one; only when both pass is the error cleared with null and
                // valid set.
                if (email == null || email.length() == 0) {
                    viewModel.emailErrorRes.setValue(R.string.register_email_error_required);
                } else if (!ExtensionsKt.isValidEmail(viewModel.email.getValue())) {
                    viewModel.emailErrorRes.setValue(R.string.register_email_error_invalid);
                } else {
                    viewModel.emailErrorRes.setValue(null);
                    valid = true;
                }
                if (valid) {
                    // Launching in the view model's scope ties the update to the view model's
                    // lifetime rather than to this click; mask 3 leaves the context and start
                    // arguments at their defaults.
                    BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new UpdateEmailCoroutine(viewModel, null), 3, null);
                }
                return;
            }
        }
    }
}
