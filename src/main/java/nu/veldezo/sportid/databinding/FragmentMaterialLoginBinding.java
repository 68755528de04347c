/*
 * Binds the views of the fragment_material_login layout, whose root is a ScrollView, into one
 * object of typed non-null fields. inflate builds the tree and passes its root to bind, which
 * finds nine required children by id and hands them to the constructor; bind alone serves a tree
 * inflated elsewhere. Two further fields are aliases pointing at the same text input layouts as
 * email and password. A missing child throws a NullPointerException naming its id.
 */
package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of fragment_material_login.xml.
 */
public final class FragmentMaterialLoginBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final TextView title;

    /**
     * The TextInputLayout wrapper; the editable child inside it is bound separately as emailInput,
     * so the two fields hold different views.
     */
    @NonNull
    public final TextInputLayout email;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final TextInputLayout password;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final ProgressBar loginButtonProgress;

    @NonNull
    public final Button forgotPasswordButton;

    /** The same view as {@link #email}, under the name the Java listeners read. */
    @NonNull
    public final TextInputLayout emailLayout;

    /** The same view as {@link #password}, under the name the Java listeners read. */
    @NonNull
    public final TextInputLayout passwordLayout;

    /**
     * Takes ten views but fills twelve fields, because emailLayout and passwordLayout are set from
     * the email and password arguments instead of being passed in.
     */
    public FragmentMaterialLoginBinding(@NonNull ScrollView rootView, @NonNull ImageButton back, @NonNull TextView title, @NonNull TextInputLayout email, @NonNull TextInputEditText emailInput, @NonNull TextInputLayout password, @NonNull TextInputEditText passwordInput, @NonNull Button loginButton, @NonNull ProgressBar loginButtonProgress, @NonNull Button forgotPasswordButton) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
        this.email = email;
        this.emailInput = emailInput;
        this.password = password;
        this.passwordInput = passwordInput;
        this.loginButton = loginButton;
        this.loginButtonProgress = loginButtonProgress;
        this.forgotPasswordButton = forgotPasswordButton;
        // Same reference, not a copy: a change made through emailLayout shows on the view email
        // holds, and since both fields are final they stay identical.
        this.emailLayout = email;
        this.passwordLayout = password;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Narrows the ViewBinding return type from View to ScrollView, so callers need no cast to
        // use it as a scroll container.
        return rootView;
    }

    @NonNull
    public static FragmentMaterialLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMaterialLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; attaching is left false so the
        // layout root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.fragment_material_login, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMaterialLoginBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first absent id; if back and email are both
        // missing, only back is reported.
        id = R.id.back;
        ImageButton back = ViewBindings.findChildViewById(rootView, id);
        if (back == null) {
            return missing(rootView, id);
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = R.id.email;
        TextInputLayout email = ViewBindings.findChildViewById(rootView, id);
        if (email == null) {
            return missing(rootView, id);
        }
        id = R.id.email_input;
        TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
        if (emailInput == null) {
            return missing(rootView, id);
        }
        id = R.id.password;
        TextInputLayout password = ViewBindings.findChildViewById(rootView, id);
        if (password == null) {
            return missing(rootView, id);
        }
        id = R.id.password_input;
        TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
        if (passwordInput == null) {
            return missing(rootView, id);
        }
        id = R.id.login_button;
        Button loginButton = ViewBindings.findChildViewById(rootView, id);
        if (loginButton == null) {
            return missing(rootView, id);
        }
        id = R.id.login_button_progress;
        ProgressBar loginButtonProgress = ViewBindings.findChildViewById(rootView, id);
        if (loginButtonProgress == null) {
            return missing(rootView, id);
        }
        id = R.id.forgot_password_button;
        Button forgotPasswordButton = ViewBindings.findChildViewById(rootView, id);
        if (forgotPasswordButton == null) {
            return missing(rootView, id);
        }
        // Requires the layout root to be a ScrollView; any other root throws ClassCastException
        // after all nine lookups succeed.
        return new FragmentMaterialLoginBinding((ScrollView) rootView, back, title, email, emailInput, password, passwordInput, loginButton, loginButtonProgress, forgotPasswordButton);
    }

    /**
     * Returns the binding type only so each failed lookup can be a return statement; it throws on
     * every call, naming the id by resource name.
     */
    private static FragmentMaterialLoginBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
