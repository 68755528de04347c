/*
 * Wraps the event map sheet's LinearLayout root and three of its children so callers reach them as
 * fields. The public constructor stores whatever views it is given. bind finds the children itself
 * and fails fast with the resource name of the first one it cannot find.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of events_filter_map_sheet: the sheet under the events map with its title, count and event cards.
 */
public final class EventsFilterMapSheetBinding implements androidx.viewbinding.ViewBinding {
    public final LinearLayout rootView;
    public final TextView eventsAmount;
    public final RecyclerView eventsRecycler;
    public final TextView title;

    public EventsFilterMapSheetBinding(LinearLayout rootView, TextView eventsAmount, RecyclerView eventsRecycler, TextView title) {
        this.rootView = rootView;
        this.eventsAmount = eventsAmount;
        this.eventsRecycler = eventsRecycler;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses View.findViewById, which also matches the root's own ID, in the order eventsAmount,
     * eventsRecycler, title. id holds the ID just tried, so a miss reports that one. The root must
     * be a LinearLayout, or the cast throws ClassCastException.
     */
    public static EventsFilterMapSheetBinding bind(View view) {
        int id = R.id.eventsAmount;
        TextView eventsAmount = view.findViewById(id);
        if (eventsAmount != null) {
            id = R.id.eventsRecycler;
            RecyclerView eventsRecycler = view.findViewById(id);
            if (eventsRecycler != null) {
                id = R.id.title;
                TextView title = view.findViewById(id);
                if (title != null) {
                    return new EventsFilterMapSheetBinding((LinearLayout) view, eventsAmount, eventsRecycler, title);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
