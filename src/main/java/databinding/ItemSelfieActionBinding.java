/*
 * Inflates or wraps one selfie-action row and exposes its icon, title and divider beside the
 * LinearLayout root. Only the three-argument inflate exists, so callers always state whether to
 * attach. Both paths go through bind, which finds the three children by id in order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;

/**
 * View binding of item_selfie_action.xml, a row of the selfie-actions sheet.
 */
public final class ItemSelfieActionBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    public ItemSelfieActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView title, @NonNull View divider) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelfieActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the row to the parent by hand, so bind gets the row itself.
        // The parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_selfie_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelfieActionBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            return missing(rootView, id);
        }
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = R.id.divider;
        // The divider is bound as a plain View, so a view of any type with that id passes the
        // lookup.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider == null) {
            return missing(rootView, id);
        }
        return new ItemSelfieActionBinding((LinearLayout) rootView, icon, title, divider);
    }

    /**
     * Always throws, naming the missing id's resource. The binding return type only lets bind
     * write return missing(...).
     */
    private static ItemSelfieActionBinding missing(View rootView, int id) {
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
