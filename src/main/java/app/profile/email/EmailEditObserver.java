/*
 * Serves as one LiveData observer for the email-editing screen, with mode choosing how a new value
 * updates the UI: mode 0 swaps the save button and loader by a loading flag, mode 1 shows an error
 * on the email field, and any other mode pops the navigation back stack.
 */
package app.profile.email;

import android.view.View;

import androidx.lifecycle.Observer;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment;

import kotlin.reflect.KProperty;

public final class EmailEditObserver implements Observer {
    public final int mode;
    public final SettingsEditProfileEmailFragment fragment;

    public EmailEditObserver(SettingsEditProfileEmailFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            case 0: {
                SettingsEditProfileEmailFragment fragment = this.fragment;
                Boolean loading = (Boolean) value;
                KProperty[] properties = SettingsEditProfileEmailFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View saveButton = fragment.getBinding49().saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "binding.saveButton");
                boolean isLoading = loading.booleanValue();
                boolean showLoader = false;
                // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the save button and
                // loader shows: loading true hides the save button and shows the loader. A null
                // Boolean would throw on unboxing.
                saveButton.setVisibility(isLoading ^ true ? 0 : 8);
                View loader = fragment.getBinding49().loader;
                Intrinsics.checkNotNullExpressionValue(loader, "binding.loader");
                if (loading.booleanValue()) {
                    showLoader = true;
                }
                loader.setVisibility(showLoader ? 0 : 8);
                return;
            }
            case 1: {
                SettingsEditProfileEmailFragment fragment = this.fragment;
                Integer errorRes = (Integer) value;
                KProperty[] properties = SettingsEditProfileEmailFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The emitted value is passed to setError unchanged.
                fragment.getBinding49().emailLayout.setError(errorRes);
                return;
            }
            default: {
                SettingsEditProfileEmailFragment fragment = this.fragment;
                Boolean done = (Boolean) value;
                KProperty[] properties = SettingsEditProfileEmailFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((androidx.navigation.NavController) fragment.screenTracker$delegate.getValue()).popBackStack();
                return;
            }
        }
    }
}
