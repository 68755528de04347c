/*
 * Reacts to Boolean LiveData values for the email validation fragment, with the mode chosen at
 * construction deciding what a value means. Mode 0 navigates back on every value, whatever it is.
 * Any other mode treats the value as a loading flag and swaps the loader with the confirm and
 * resend buttons.
 */
package emailvalidation;

import android.view.View;

import androidx.lifecycle.Observer;

import androidx.navigation.NavController;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment;

import kotlin.reflect.KProperty;

public final class EmailValidationObserver implements Observer {
    // Selects which of the fragment's observed values this instance handles.
    public final int mode;
    public final EmailValidationFragment fragment;

    public EmailValidationObserver(EmailValidationFragment emailValidationFragment, int i10) {
        this.mode = i10;
        this.fragment = emailValidationFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                EmailValidationFragment this$0 = this.fragment;
                Boolean it = (Boolean) obj;
                KProperty[] kPropertyArr = EmailValidationFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((NavController) this$0.helper.getValue()).navigateUp();
                return;
            default:
                EmailValidationFragment this$02 = this.fragment;
                Boolean loading = (Boolean) obj;
                KProperty[] kPropertyArr2 = EmailValidationFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                View loader = this$02.getBinding().loader;
                Intrinsics.checkNotNullExpressionValue(loader, "binding.loader");
                // A null value fails here with NullPointerException before any view changes.
                Intrinsics.checkNotNullExpressionValue(loading, "loading");
                // True shows the loader; false removes it from the layout with GONE.
                loader.setVisibility(loading ? View.VISIBLE : View.GONE);
                View confirmButton = this$02.getBinding().confirmButton;
                Intrinsics.checkNotNullExpressionValue(confirmButton, "binding.confirmButton");
                // The buttons go INVISIBLE rather than GONE, so they keep their space and the
                // layout does not jump while loading.
                confirmButton.setVisibility(loading ? 4 : 0);
                View resendButton = this$02.getBinding().resendButton;
                Intrinsics.checkNotNullExpressionValue(resendButton, "binding.resendButton");
                resendButton.setVisibility(loading ? 4 : 0);
                return;
        }
    }
}
