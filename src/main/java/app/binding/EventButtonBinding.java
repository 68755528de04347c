package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * One class serves several small layouts of a root and three child views (the sport chip, the
 * role toggle, the switch item): callers cast first, second and third to the view types of their
 * layout.
 */
public final class EventButtonBinding implements ViewBinding {
    public final View root;

    public final Object first;

    public final Object second;

    public final Object third;

    public EventButtonBinding(View root, View first, View second, View third) {
        this.root = root;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public View getRoot() {
        return root;
    }

    // The sponsor category row (item_sponsor_category): first, second and third by their view names.
    public android.widget.TextView getDescription() {
        return (android.widget.TextView) first;
    }

    public androidx.recyclerview.widget.RecyclerView getRecycler() {
        return (androidx.recyclerview.widget.RecyclerView) second;
    }

    public android.widget.TextView getTitle() {
        return (android.widget.TextView) third;
    }

    // The event button row (home EventViewHolder): its button is the first child, as in item_countries.
    public View getButton() {
        return (View) first;
    }

    // The unit section of the units screen (item_settings_unit_section): its rows' container is first.
    public android.widget.LinearLayout getUnitContainer() {
        return (android.widget.LinearLayout) first;
    }

    public static EventButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(com.mylaps.eventapp.fivekada.R.layout.item_settings_unit_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        View unitContainer = androidx.viewbinding.ViewBindings.findChildViewById(root, com.mylaps.eventapp.fivekada.R.id.unitContainer);
        View title = androidx.viewbinding.ViewBindings.findChildViewById(root, com.mylaps.eventapp.fivekada.R.id.title);
        if (unitContainer == null || title == null) {
            int id = unitContainer == null ? com.mylaps.eventapp.fivekada.R.id.unitContainer : com.mylaps.eventapp.fivekada.R.id.title;
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return new EventButtonBinding(root, unitContainer, title, title);
    }

    // The countries row (item_countries): its country rows' container is third.
    public android.widget.LinearLayout getCountryContainer() {
        return (android.widget.LinearLayout) third;
    }

    // A selfie's row on the timeline (item_timeline_update): its image is first.
    public android.widget.ImageView getImage() {
        return (android.widget.ImageView) first;
    }
    // The show-all card (item_show_all): the card is first.
    public View getCard() {
        return (View) first;
    }
}
