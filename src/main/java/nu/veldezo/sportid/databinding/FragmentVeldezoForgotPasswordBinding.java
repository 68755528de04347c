/*
 * Binds the views of the fragment_veldezo_forgot_password layout, whose root is a LinearLayout,
 * into one object of typed non-null fields. inflate builds the tree and gives its root to bind,
 * which finds five required children by id and passes them to the constructor, with no alias
 * fields. A missing child throws a NullPointerException naming its id.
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
 * View binding of fragment_veldezo_forgot_password.xml.
 */
public final class FragmentVeldezoForgotPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final TextView title;

    /**
     * Bound as a VeldezoInput; the lookup casts to this type, so a view of another class under the
     * email id fails in bind.
     */
    @NonNull
    public final VeldezoInput email;

    @NonNull
    public final Button resetButton;

    @NonNull
    public final ProgressBar resetProgress;


    public FragmentVeldezoForgotPasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back, @NonNull TextView title, @NonNull VeldezoInput email, @NonNull Button resetButton, @NonNull ProgressBar resetProgress) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
        this.email = email;
        this.resetButton = resetButton;
        this.resetProgress = resetProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVeldezoForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVeldezoForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attach stays false so bind receives the
        // layout root.
        View root = inflater.inflate(R.layout.fragment_veldezo_forgot_password, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVeldezoForgotPasswordBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow field order and stop at the first absent id; with email and
        // reset_progress both missing, only email is named.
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
        // Requires a LinearLayout root; any other root throws ClassCastException after the five
        // lookups succeed.
        return new FragmentVeldezoForgotPasswordBinding((LinearLayout) rootView, back, title, email, resetButton, resetProgress);
    }

    /**
     * Returns the binding type only so each failed lookup can be a return statement; it throws on
     * every call, naming the id by resource name.
     */
    private static FragmentVeldezoForgotPasswordBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
