/*
 * Binds the filter map screen: a CoordinatorLayout root, back and filter controls, the map's
 * fragment container, the search field, and the sheet held as its own nested binding. bind finds
 * each child with View.findViewById and binds the sheet through EventsFilterMapSheetBinding.bind.
 * It throws on the first miss. One sheet binding object fills both sheet fields.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of fragment_events_filter_map: the search bar, the map and the sheet of found events.
 */
public final class FragmentEventsFilterMapBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;
    public final ImageView back;
    public final TextView filterButton;
    public final EventsFilterMapSheetBinding filterBottomSheet;
    /** The sheet under the name the map's layout callback reads it by. */
    public final EventsFilterMapSheetBinding bottomSheet;
    public final FragmentContainerView map;
    public final EditText searchBarInput;

    public FragmentEventsFilterMapBinding(CoordinatorLayout rootView, ImageView back, TextView filterButton,
            EventsFilterMapSheetBinding filterBottomSheet, FragmentContainerView map, EditText searchBarInput) {
        this.rootView = rootView;
        this.back = back;
        this.filterButton = filterButton;
        this.filterBottomSheet = filterBottomSheet;
        // Both sheet fields hold the same binding object, so anything set through one is seen
        // through the other.
        this.bottomSheet = filterBottomSheet;
        this.map = map;
        this.searchBarInput = searchBarInput;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static FragmentEventsFilterMapBinding bind(View view) {
        int id = R.id.back;
        // Unlike ViewBindings.findChildViewById, View.findViewById also matches the root's own ID.
        ImageView back = view.findViewById(id);
        if (back != null) {
            id = R.id.filterButton;
            TextView filterButton = view.findViewById(id);
            if (filterButton != null) {
                id = R.id.filterBottomSheet;
                // The sheet view is fetched first and only then bound. A sheet that exists but
                // lacks one of its own children makes the nested bind throw with that child's ID,
                // not this method's id.
                View sheet = view.findViewById(id);
                if (sheet != null) {
                    // The nested bind casts the sheet to LinearLayout, so the sheet's root class
                    // must match too.
                    EventsFilterMapSheetBinding filterBottomSheet = EventsFilterMapSheetBinding.bind(sheet);
                    id = R.id.map;
                    FragmentContainerView map = view.findViewById(id);
                    if (map != null) {
                        id = R.id.searchBarInput;
                        EditText searchBarInput = view.findViewById(id);
                        if (searchBarInput != null) {
                            // The root must be a CoordinatorLayout, or this cast throws
                            // ClassCastException.
                            return new FragmentEventsFilterMapBinding((CoordinatorLayout) view, back, filterButton, filterBottomSheet,
                                map, searchBarInput);
                        }
                    }
                }
            }
        }
        // id holds the last ID tried. For a missing map, back, filterButton and the sheet were
        // already found, and the message names map.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
