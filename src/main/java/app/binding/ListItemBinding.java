/*
 * Holds a list item's icon, title and subtitle together with the item root. bind checks the three
 * ids in order and throws a NullPointerException naming the first one findViewById cannot find. It
 * then looks each one up again to fill the constructor. Unlike the other bindings here, it carries
 * no nullability annotations.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a plain list item (item_sport_count): an icon, a title and a subtitle.
 */
public final class ListItemBinding implements ViewBinding {
    public final View root;

    public final ImageView icon;

    public final TextView title;

    public final TextView subtitle;

    public ListItemBinding(View root, ImageView icon, TextView title, TextView subtitle) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ListItemBinding bind(View view) {
        int[] ids = {com.mylaps.eventapp.fivekada.R.id.icon, com.mylaps.eventapp.fivekada.R.id.title,
                com.mylaps.eventapp.fivekada.R.id.subtitle};
        // findViewById also matches the root itself, so unlike findChildViewById this check passes
        // if the root carries one of these ids.
        for (int id : ids) {
            if (view.findViewById(id) == null) {
                throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
            }
        }
        // ids[0], ids[1] and ids[2] line up with the icon, title and subtitle parameters, and the
        // loop above has already shown that each lookup returns a view.
        return new ListItemBinding(view, view.findViewById(ids[0]), view.findViewById(ids[1]), view.findViewById(ids[2]));
    }
}
