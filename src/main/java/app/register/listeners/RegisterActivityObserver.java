/*
 * Reacts to registration-flow events on the activity, picked by the integer type set at
 * construction. Types 0 and 1 show the terms and age error snackbars. Every other type handles a
 * finished registration: it logs a "sign_up" analytics event and then either opens the image
 * screen for the new account or returns the result to the caller and finishes.
 */
package app.register.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;

import analytics.AnalyticsTracker;
import auth.RegisterResult;
import app.register.ImageUploadConfig;
import app.register.RegisterExtensionsKt;
import app.dialogs.Snackbar;
import nu.veldezo.sportid.image.ImageActivity;
import nu.veldezo.sportid.image.ImageViewModel;
import nu.veldezo.sportid.register.RegisterActivity;

public final class RegisterActivityObserver implements Observer<Object> {
        public final int type;
        public final RegisterActivity activity;

        public RegisterActivityObserver(RegisterActivity registerActivity, int i) {
            this.type = i;
            this.activity = registerActivity;
        }

        @Override // androidx.lifecycle.Observer
        public final void onChanged(Object obj) {
            switch (this.type) {
                case 0: {
                    RegisterActivity activity = this.activity;
                    activity.getTermsErrorSnackbar().show();
                    return;
                }
                case 1: {
                    RegisterActivity activity = this.activity;
                    activity.getAgeErrorSnackbar().show();
                    return;
                }
                default: {
                    RegisterActivity activity = this.activity;
                    RegisterResult result = (RegisterResult) obj;
                    RegisterExtensionsKt.trackEvent("sign_up", activity.getAnalyticsTracker());
                    boolean isEnabled = activity.getImageUploadConfig().isEnabled();
                    // When image upload is enabled, the activity stays open and launches
                    // ImageActivity through its result launcher, passing the account type and, for
                    // an EmailResult, the email address under "extra_email".
                    if (isEnabled) {
                        Intent intent = new Intent(activity, ImageActivity.class);
                        intent.putExtra("type", ImageViewModel.Type.ACCOUNT);
                        if (result instanceof RegisterResult.EmailResult) {
                            intent.putExtra("extra_email", ((RegisterResult.EmailResult) result).email);
                        }
                        activity.activityResultLauncher.launch(intent, null);
                    } else if (!isEnabled) {
                        // A SuccessResult returns RESULT_OK (-1) with no data, and an EmailResult
                        // returns RESULT_OK with the email in "extra_email". Any other result sets
                        // nothing before the activity finishes.
                        if (result instanceof RegisterResult.SuccessResult) {
                            activity.setResult(-1);
                        } else if (result instanceof RegisterResult.EmailResult) {
                            Intent intent2 = new Intent();
                            intent2.putExtra("extra_email", ((RegisterResult.EmailResult) result).email);
                            activity.setResult(-1, intent2);
                        }
                        activity.finish();
                    }
                    return;
                }
            }
        }
    }
