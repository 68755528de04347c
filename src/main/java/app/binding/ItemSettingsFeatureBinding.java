/*
 * Maps a settings feature row to typed references to its check mark, divider and title. inflate
 * builds the row from item_settings_feature and hands it to bind. bind looks up the three children
 * in turn and calls the private constructor only when all of them are present; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the item_settings_feature layout.
 */
public final class ItemSettingsFeatureBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView check;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView title;

    private ItemSettingsFeatureBinding(@NonNull RelativeLayout rootView, @NonNull ImageView check, @NonNull View divider,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.check = check;
        this.divider = divider;
        this.title = title;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSettingsFeatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_settings_feature, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsFeatureBinding bind(@NonNull View rootView) {
        // id tracks the current lookup, and a null result skips the rest of the nested ifs with id
        // left on the missing view. For example, with check present and divider missing, the
        // message ends with the divider's resource name.
        int id = R.id.check;
        ImageView check = ViewBindings.findChildViewById(rootView, id);
        if (check != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The root must be a RelativeLayout, or this cast throws ClassCastException.
                    return new ItemSettingsFeatureBinding((RelativeLayout) rootView, check, divider, title);
                }
            }
        }
        // Reached only after some lookup failed; the resource name turns the numeric id into a
        // readable one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
