/*
 * Binds the views of the fragment_veldezo_login layout to typed fields. Both inflate overloads
 * inflate the layout and then call bind, which looks up each required child by id and passes the
 * results to the constructor. If any child is absent, bind stops at the first one and throws
 * through missing, so no binding is returned with an empty field. The email and password inputs
 * can be reached under two field names each, and both names hold the same view objects.
 */
package nu.veldezo.sportid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;
import nu.veldezo.shared.components.VeldezoInput;

/**
 * View binding of fragment_veldezo_login.xml.
 */
public final class FragmentVeldezoLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final TextView title;

    @NonNull
    public final VeldezoInput email;

    @NonNull
    public final VeldezoInput password;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final ProgressBar loginButtonProgress;

    @NonNull
    public final Button forgotPasswordButton;

    /** The same view as {@link #email}, under the name the Java listeners read. */
    @NonNull
    public final VeldezoInput emailInput;

    /** The same view as {@link #password}, under the name the Java listeners read. */
    @NonNull
    public final VeldezoInput passwordInput;

    /**
     * Stores the views as given and checks nothing; bind is the path that finds them by id before
     * calling this.
     */
    public FragmentVeldezoLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back, @NonNull TextView title, @NonNull VeldezoInput email, @NonNull VeldezoInput password, @NonNull Button loginButton, @NonNull ProgressBar loginButtonProgress, @NonNull Button forgotPasswordButton) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
        this.email = email;
        this.password = password;
        this.loginButton = loginButton;
        this.loginButtonProgress = loginButtonProgress;
        this.forgotPasswordButton = forgotPasswordButton;
        this.emailInput = email;
        this.passwordInput = password;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVeldezoLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVeldezoLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the layout's own root come back rather than
        // parent, so bind searches the right tree. When attachToParent is true, the root is added
        // afterwards, and parent must then be non-null because it is dereferenced.
        View root = inflater.inflate(R.layout.fragment_veldezo_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVeldezoLoginBinding bind(@NonNull View rootView) {
        // Each lookup sets id before searching, so a failure reports the id that was actually
        // absent. For example, if login_button is missing, back through password are found and
        // then missing names login_button.
        int id;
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
        VeldezoInput email = ViewBindings.findChildViewById(rootView, id);
        if (email == null) {
            return missing(rootView, id);
        }
        id = R.id.password;
        VeldezoInput password = ViewBindings.findChildViewById(rootView, id);
        if (password == null) {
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
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new FragmentVeldezoLoginBinding((LinearLayout) rootView, back, title, email, password, loginButton, loginButtonProgress, forgotPasswordButton);
    }

    /**
     * Returns the binding type only so that callers can write return missing(...). It never
     * returns, and throws with the resource name from getResourceName rather than the raw int.
     */
    private static FragmentVeldezoLoginBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
