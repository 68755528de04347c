/*
 * Binds the views of the fragment_veldezo_change_password layout, whose root is a LinearLayout,
 * into one object of typed non-null fields. inflate builds the tree and hands its root to bind,
 * which looks up six required children by id and passes them to the constructor. The two password
 * fields are VeldezoInput views, and each also gets an alias field holding the same view. A
 * missing child throws a NullPointerException naming its id.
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
 * View binding of fragment_veldezo_change_password.xml.
 */
public final class FragmentVeldezoChangePasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final TextView title;

    /**
     * The generic lookup casts to this declared type, so a view of another class under
     * current_password fails with ClassCastException in bind.
     */
    @NonNull
    public final VeldezoInput currentPassword;

    @NonNull
    public final VeldezoInput newPassword;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final ProgressBar saveButtonProgress;

    /** The same view as {@link #currentPassword}, under the name the Java listeners read. */
    @NonNull
    public final VeldezoInput currentPasswordInput;

    /** The same view as {@link #newPassword}, under the name the Java listeners read. */
    @NonNull
    public final VeldezoInput newPasswordInput;

    /**
     * Seven parameters fill nine fields; currentPasswordInput and newPasswordInput reuse the
     * currentPassword and newPassword arguments.
     */
    public FragmentVeldezoChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back, @NonNull TextView title, @NonNull VeldezoInput currentPassword, @NonNull VeldezoInput newPassword, @NonNull Button saveButton, @NonNull ProgressBar saveButtonProgress) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.saveButton = saveButton;
        this.saveButtonProgress = saveButtonProgress;
        // Same reference, not a copy, so a change through either name reaches the one view, and
        // the final fields keep the pair identical.
        this.currentPasswordInput = currentPassword;
        this.newPasswordInput = newPassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentVeldezoChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVeldezoChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params; attach stays false so the layout root,
        // not the parent, is what bind searches.
        View root = inflater.inflate(R.layout.fragment_veldezo_change_password, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVeldezoChangePasswordBinding bind(@NonNull View rootView) {
        int id;
        // Lookups follow field order and stop at the first absent id; with both back and
        // save_button missing, only back is named.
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
        id = R.id.current_password;
        VeldezoInput currentPassword = ViewBindings.findChildViewById(rootView, id);
        if (currentPassword == null) {
            return missing(rootView, id);
        }
        id = R.id.new_password;
        VeldezoInput newPassword = ViewBindings.findChildViewById(rootView, id);
        if (newPassword == null) {
            return missing(rootView, id);
        }
        id = R.id.save_button;
        Button saveButton = ViewBindings.findChildViewById(rootView, id);
        if (saveButton == null) {
            return missing(rootView, id);
        }
        id = R.id.save_button_progress;
        ProgressBar saveButtonProgress = ViewBindings.findChildViewById(rootView, id);
        if (saveButtonProgress == null) {
            return missing(rootView, id);
        }
        // Requires the layout root to be a LinearLayout; any other root throws ClassCastException
        // after all six lookups succeed.
        return new FragmentVeldezoChangePasswordBinding((LinearLayout) rootView, back, title, currentPassword, newPassword, saveButton, saveButtonProgress);
    }

    /**
     * Returns the binding type only so each failed lookup can be a return statement; it throws on
     * every call, naming the id by resource name.
     */
    private static FragmentVeldezoChangePasswordBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
