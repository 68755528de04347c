/*
 * View binding of the forgot-password form: a back button, a title, an email field whose
 * TextInputLayout wraps a TextInputEditText, a reset button and its progress bar, all under a
 * ScrollView root. bind finds each view by id in field order. It builds the binding only if all
 * six are present; otherwise missing throws for the first one absent.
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
 * View binding of fragment_material_forgot_password.xml.
 */
public final class FragmentMaterialForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final TextView title;

    /**
     * This is the wrapping layout; the typed address is read from emailInput.
     */
    @NonNull
    public final TextInputLayout email;

    @NonNull
    public final TextInputEditText emailInput;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final ProgressBar resetProgress;


    public FragmentMaterialForgotPasswordBinding(@NonNull ScrollView rootView, @NonNull ImageButton back, @NonNull TextView title, @NonNull TextInputLayout email, @NonNull TextInputEditText emailInput, @NonNull Button resetButton, @NonNull ProgressBar resetProgress) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
        this.email = email;
        this.emailInput = emailInput;
        this.resetButton = resetButton;
        this.resetProgress = resetProgress;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMaterialForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMaterialForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind receives the layout root rather than the parent.
        // The root keeps the parent's layout params either way.
        View root = inflater.inflate(R.layout.fragment_material_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMaterialForgotPasswordBinding bind(@NonNull View rootView) {
        // The shared id variable lets each failing branch report the exact id that was searched
        // for.
        int id;
        id = R.id.back;
        // A null result means no descendant of rootView carries this id. The first such id in the
        // order below is the one reported.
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
        id = R.id.reset_button;
        Button resetButton = ViewBindings.findChildViewById(rootView, id);
        if (resetButton == null) {
            return missing(rootView, id);
        }
        id = R.id.reset_progress;
        ProgressBar resetProgress = ViewBindings.findChildViewById(rootView, id);
        if (resetProgress == null) {
            return missing(rootView, id);
        }
        // Reached only when all six views were found. The root cast requires a ScrollView at the
        // top of the layout.
        return new FragmentMaterialForgotPasswordBinding((ScrollView) rootView, back, title, email, emailInput, resetButton, resetProgress);
    }

    private static FragmentMaterialForgotPasswordBinding missing(View rootView, int id) {
        // This always throws, turning the id into its resource name so the message names the
        // absent view.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
