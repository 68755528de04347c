/*
 * Binds a units-setting row to its title, check mark and divider. There is only bind, no inflate,
 * so the caller inflates the row itself and passes its root. bind finds each child, builds the
 * binding through the private constructor, and throws a NullPointerException naming the first view
 * it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the item_settings_unit layout: one unit of a units section, checked when selected.
 */
public final class ItemSettingsUnitBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView title;

    @NonNull
    public final ImageView check;

    @NonNull
    public final View divider;

    private ItemSettingsUnitBinding(@NonNull RelativeLayout root, @NonNull TextView title, @NonNull ImageView check,
            @NonNull View divider) {
        this.root = root;
        this.title = title;
        this.check = check;
        this.divider = divider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemSettingsUnitBinding bind(@NonNull View rootView) {
        int id;
        // In this labelled block, each failed lookup breaks out with id still set to the view
        // being sought, so the single throw below reports that view. Only a full set of views
        // reaches the return.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.check;
            ImageView check = ViewBindings.findChildViewById(rootView, id);
            if (check == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // The root must be a RelativeLayout for this cast.
            return new ItemSettingsUnitBinding((RelativeLayout) rootView, title, check, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
