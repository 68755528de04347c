/*
 * Holds one race row's views in either of two shapes that share this class. The first constructor,
 * used by bind, fills divider, icon, name and status and leaves check, info and nameAndDistance
 * null. The second constructor fills divider, icon, check, info and nameAndDistance and leaves
 * name and status null. Callers must know which shape they hold before reading a shape-specific
 * field. inflate only ever produces the first shape, from item_program_race.
 */
package app.binding;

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
 * View binding of item_program_race (a race of the programme), as the view-binding tool generates it; the
 * race list's list_item_race rows (check mark, info line, name and distance) share it as its second variant.
 */
public final class ItemProgramRaceBinding implements ViewBinding {
    /**
     * Typed as View so the second shape can take a root of any type; the first shape always stores
     * a LinearLayout here.
     */
    @NonNull
    public final View root;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView status;

    /** list_item_race's views; null in the programme variant. */
    public final ImageView check;

    public final TextView info;

    public final TextView nameAndDistance;

    public ItemProgramRaceBinding(@NonNull LinearLayout root, @NonNull View divider, @NonNull ImageView icon,
            @NonNull TextView name, @NonNull TextView status) {
        this.root = root;
        this.divider = divider;
        this.icon = icon;
        this.name = name;
        this.status = status;
        this.check = null;
        this.info = null;
        this.nameAndDistance = null;
    }

    /** The race list's variant: its views from list_item_race; variant is 1. */
    public ItemProgramRaceBinding(@NonNull View root, @NonNull ImageView check, @NonNull View divider,
            @NonNull ImageView icon, @NonNull TextView info, @NonNull TextView nameAndDistance, int variant) {
        this.root = root;
        this.check = check;
        this.divider = divider;
        this.icon = icon;
        this.info = info;
        this.nameAndDistance = nameAndDistance;
        this.name = null;
        this.status = null;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemProgramRaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent without attaching gives the root the parent's layout params; the attach
        // happens below only on request.
        View root = inflater.inflate(R.layout.item_program_race, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProgramRaceBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, so a failed lookup falls out of the
        // nested ifs to the throw with that id. For example, with divider and icon found and name
        // absent, id is R.id.name and the message names name.
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.name;
                TextView name = ViewBindings.findChildViewById(rootView, id);
                if (name != null) {
                    id = R.id.status;
                    TextView status = ViewBindings.findChildViewById(rootView, id);
                    if (status != null) {
                        // The first shape needs a LinearLayout root; any other root type throws
                        // ClassCastException here.
                        return new ItemProgramRaceBinding((LinearLayout) rootView, divider, icon, name, status);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // package:type/entry form for the message.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
