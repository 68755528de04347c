/*
 * Collects the views of a two-field form with confirm and cancel actions, a back button, a title
 * and a progress indicator into typed fields, with getRoot returning the CoordinatorLayout root.
 */
package app.binding.layouts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

public final class PasswordFormBinding implements ViewBinding {
    public final ImageButton backButton;
    public final AppCompatButton cancelButton;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final AppCompatButton confirmButton;
    public final TextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final ProgressBar progressBar;
    public final CoordinatorLayout rootView;
    public final TextView titleView;

    /**
     * Argument order differs from field order: the name pair comes right after backButton while
     * the email pair follows progressBar, and since both pairs share types, a swapped call would
     * compile but bind each input to the other field.
     */
    public PasswordFormBinding(CoordinatorLayout rootView, ImageButton backButton, TextInputLayout nameLayout, TextInputEditText nameInput, AppCompatButton cancelButton, AppCompatButton confirmButton, ProgressBar progressBar, TextInputLayout emailLayout, TextInputEditText emailInput, TextView titleView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.nameLayout = nameLayout;
        this.nameInput = nameInput;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.progressBar = progressBar;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
