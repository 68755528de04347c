/*
 * Gives typed field access to the views of a profile form with email and password inputs, a save
 * action, a progress indicator and a message text, under a CoordinatorLayout root that getRoot
 * returns.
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

public final class EditProfileFormBinding implements ViewBinding {
    public final ImageButton backButton;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final ProgressBar loader;
    public final TextView messageView;
    public final TextInputEditText passwordInput;
    public final TextInputLayout passwordLayout;
    public final CoordinatorLayout rootView;
    public final AppCompatButton saveButton;

    /**
     * Each input layout is passed just before its edit text, and the arguments are positional with
     * several sharing a type, so swapping the email and password pairs would still compile yet
     * bind each view to the wrong field.
     */
    public EditProfileFormBinding(CoordinatorLayout rootView, ImageButton backButton, TextInputLayout emailLayout, TextInputEditText emailInput, TextInputLayout passwordLayout, TextInputEditText passwordInput, AppCompatButton saveButton, ProgressBar loader, TextView messageView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.emailLayout = emailLayout;
        this.emailInput = emailInput;
        this.passwordLayout = passwordLayout;
        this.passwordInput = passwordInput;
        this.saveButton = saveButton;
        this.loader = loader;
        this.messageView = messageView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
