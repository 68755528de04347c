/*
 * Reacts to results from activities launched by the profile flow, with an index fixed at
 * construction selecting one of two policies. Both ignore any result code other than -1, which is
 * Activity.RESULT_OK, and both open email validation when the returned Intent carries an
 * "extra_email" string. Index 0 otherwise does nothing. Any other index falls back to reloading
 * the profile when no email comes back.
 */
package app.profile;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.navigation.EmailValidationArgs;
import app.navigation.ViewUtils;
import nu.veldezo.event_core.feature.profile.ProfileFragment;

public final class ProfileActivityResultListener implements ActivityResultCallback<ActivityResult> {
    public final int index;
    public final ProfileFragment fragment;

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(ActivityResult result) {
        String stringExtra;
        Intent intent;
        switch (this.index) {
            case 0:
                ProfileFragment profileFragment = this.fragment;
                // Short-circuit order matters: getData is only read for an OK result, and
                // getStringExtra only runs once the intent is non-null.
                if (result.getResultCode() == -1 && (intent = result.getData()) != null && (stringExtra = intent.getStringExtra("extra_email")) != null) {
                    ViewUtils.navigateSafely(profileFragment.getNavigator(), new EmailValidationArgs(stringExtra));
                    return;
                }
                return;
            default:
                ProfileFragment profileFragment2 = this.fragment;
                // An OK result with no data and an OK result without the extra are treated the
                // same, since stringExtra becomes null in both.
                if (result.getResultCode() == -1) {
                    intent = result.getData();
                    if (intent != null) {
                        stringExtra = intent.getStringExtra("extra_email");
                    } else {
                        stringExtra = null;
                    }
                    if (stringExtra != null) {
                        ViewUtils.navigateSafely(profileFragment2.getNavigator(), new EmailValidationArgs(stringExtra));
                        return;
                    } else {
                        // With no email to validate, the profile is fetched again with true as the
                        // first argument; ProfileMainViewModelAction receives the fragment for the
                        // follow-up.
                        profileFragment2.getViewModel().retrieveProfile(true, new ProfileMainViewModelAction(profileFragment2));
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    public ProfileActivityResultListener(ProfileFragment profileFragment, int i) {
        this.index = i;
        this.fragment = profileFragment;
    }
}
