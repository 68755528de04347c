/*
 * Mirrors the password screen's view model state onto its views in one LiveData Observer, and the
 * constructor kind picks the branch. Kind 0 swaps the save button and the loader. Kinds 1 and 2
 * set the errors on the current and new password inputs. Any other kind leaves the screen.
 */
package app.editprofile;

import android.view.View;

import androidx.lifecycle.Observer;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment;

import kotlin.reflect.KProperty;

public final class PasswordStateObserver implements Observer {
    public final int kind;
    public final SettingsEditProfilePasswordFragment fragment;

    public PasswordStateObserver(SettingsEditProfilePasswordFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        switch (this.kind) {
            case 0: {
                SettingsEditProfilePasswordFragment fragment = this.fragment;
                Boolean loading = (Boolean) t;
                KProperty[] properties = SettingsEditProfilePasswordFragment.bindingProperties;
                // Fails fast with a NullPointerException if the observer was built without a
                // fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View saveButton = fragment.getBinding().saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "binding.saveButton");
                // The save button and the loader are always opposite: true shows only the loader
                // and false only the button. A null value throws when unboxed.
                saveButton.setVisibility(!loading.booleanValue() ? View.VISIBLE : View.GONE);
                View loader = fragment.getBinding().loader;
                Intrinsics.checkNotNullExpressionValue(loader, "binding.loader");
                loader.setVisibility(!loading.booleanValue() ? View.GONE : View.VISIBLE);
                return;
            }
            case 1: {
                SettingsEditProfilePasswordFragment fragment = this.fragment;
                Integer error = (Integer) t;
                KProperty[] properties = SettingsEditProfilePasswordFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The value, null included, goes straight to the input's setError.
                fragment.getBinding().currentPasswordInput.setError(error);
                return;
            }
            case 2: {
                SettingsEditProfilePasswordFragment fragment = this.fragment;
                Integer error = (Integer) t;
                KProperty[] properties = SettingsEditProfilePasswordFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getBinding().newPasswordInput.setError(error);
                return;
            }
            // Every emission, whatever its value, pops the back stack. Kinds outside 0 to 2,
            // negatives included, land here.
            default: {
                SettingsEditProfilePasswordFragment fragment = this.fragment;
                Boolean saved = (Boolean) t;
                KProperty[] properties = SettingsEditProfilePasswordFragment.bindingProperties;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ((androidx.navigation.NavController) fragment.navigator.getValue()).popBackStack();
                return;
            }
        }
    }
}
