/*
 * Binds the sport filter row so callers reach its header views and sport list through fields.
 * inflate inflates item_filter_sport and passes the result to bind. bind looks up five children
 * from one id table in a single loop and casts each to its field's type. The root doubles as
 * filterContainer, since the constructor stores the same LinearLayout under both names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of item_filter_sport, the event filter's sport row: a header (title, chosen sports,
 * toggle icon) over the collapsible sport list.
 */
public final class SportFilterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout filterContainer;

    @NonNull
    public final LinearLayout header;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final ImageView toggleIcon;

    @NonNull
    public final RecyclerView sportRecycler;

    private SportFilterBinding(@NonNull LinearLayout root, @NonNull LinearLayout header, @NonNull TextView title,
            @NonNull TextView valueText, @NonNull ImageView toggleIcon, @NonNull RecyclerView sportRecycler) {
        this.root = root;
        // filterContainer is never looked up; it is the root under a second name.
        this.filterContainer = root;
        this.header = header;
        this.title = title;
        this.valueText = valueText;
        this.toggleIcon = toggleIcon;
        this.sportRecycler = sportRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    // The sport list as SportFilterViewHolder reads it.
    @NonNull
    public RecyclerView getSportList() {
        return sportRecycler;
    }

    @NonNull
    public static SportFilterBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_filter_sport, parent, attachToParent);
        return bind(root);
    }

    @NonNull
    public static SportFilterBinding bind(@NonNull View rootView) {
        // ids and the casts below share one order: 0 header, 1 title, 2 valueText, 3 toggle icon,
        // 4 sport list. Reordering one without the other casts the wrong view.
        int[] ids = {R.id.header, R.id.title, R.id.valueText, R.id.toggle_icon, R.id.sport_recycler};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first null aborts the loop with that id's resource name; a layout without the
            // sport list, for example, fails at i == 4 after four successful lookups.
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        // Lookups are untyped, so a view of the wrong class fails here with ClassCastException
        // rather than at its lookup.
        return new SportFilterBinding((LinearLayout) rootView, (LinearLayout) views[0], (TextView) views[1],
            (TextView) views[2], (ImageView) views[3], (RecyclerView) views[4]);
    }
}
