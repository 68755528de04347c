/*
 * Routes clicks on the email validation screen to one of two actions, chosen by the mode passed at
 * construction, so one class can serve more than one button. Mode 0 navigates back through the
 * fragment's NavController. Any other mode asks the fragment's view model to resend the email
 * named in the screen's EmailValidationArgs by launching ResendEmailCoroutine.
 */
package emailvalidation;

import android.view.View;

import androidx.navigation.NavController;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import nu.veldezo.event_core.feature.email_validation.EmailValidationFragment;
import nu.veldezo.event_core.feature.email_validation.EmailValidationViewModel;

import kotlin.reflect.KProperty;

public final class EmailValidationClickListener implements View.OnClickListener {
    // Selects which of the fragment's click actions this instance performs.
    public final int mode;
    public final EmailValidationFragment fragment;

    public EmailValidationClickListener(EmailValidationFragment emailValidationFragment, int i10) {
        this.mode = i10;
        this.fragment = emailValidationFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                EmailValidationFragment this$0 = this.fragment;
                KProperty[] kPropertyArr = EmailValidationFragment.propertyDelegates;
                // Throws NullPointerException if the fragment reference is null, before any
                // navigation happens.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ((NavController) this$0.helper.getValue()).navigateUp();
                return;
            default:
                EmailValidationFragment this$02 = this.fragment;
                KProperty[] kPropertyArr2 = EmailValidationFragment.propertyDelegates;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                EmailValidationViewModel viewModel = this$02.getViewModel();
                // The address comes from the fragment's navigation arguments, not from any input
                // field.
                final String email = ((EmailValidationArgs) this$02.args.getValue()).email;
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(email, "email");
                // Launched in the view model's scope with the default start, so it is scheduled at
                // once and is cancelled when the view model is cleared, not when the fragment's
                // view goes away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResendEmailCoroutine(viewModel, email, null));
                return;
        }
    }
}
