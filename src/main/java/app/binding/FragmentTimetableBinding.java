/*
 * Binds the timetable screen: a close button, the content column with race name and date, a map
 * fragment container with its own loading overlay, share and show-on-map buttons, the list of
 * rows, and a full-screen loading overlay with a spinner. The one-argument inflate delegates to
 * the three-argument one, which inflates the layout and passes the root to bind. bind looks up all
 * eleven children in a fixed order and builds the binding only when each is found; the first miss
 * breaks to a shared throw. The constructor also fills title and date, which alias raceName and
 * raceDate.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the fragment_timetable layout: the race map, its name and date, the show-on-map and share buttons, the rows and the loading overlay.
 */
public final class FragmentTimetableBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton close;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final FrameLayout loadingOverlay;

    @NonNull
    public final FragmentContainerView map;

    @NonNull
    public final View mapLoadingOverlay;

    @NonNull
    public final TextView raceDate;

    @NonNull
    public final TextView raceName;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final MaterialButton shareButton;

    @NonNull
    public final MaterialButton showOnMapButton;

    /** The raceName view, under the name the observers read it by. */
    @NonNull
    public final TextView title;

    /** The raceDate view, under the name the observers read it by. */
    @NonNull
    public final TextView date;

    /**
     * The constructor is private, so a binding comes only from bind or inflate, and those pass it
     * only views that were actually found.
     */
    private FragmentTimetableBinding(@NonNull FrameLayout rootView,
            @NonNull ImageButton close,
            @NonNull LinearLayout content,
            @NonNull ProgressBar loader,
            @NonNull FrameLayout loadingOverlay,
            @NonNull FragmentContainerView map,
            @NonNull View mapLoadingOverlay,
            @NonNull TextView raceDate,
            @NonNull TextView raceName,
            @NonNull RecyclerView recycler,
            @NonNull MaterialButton shareButton,
            @NonNull MaterialButton showOnMapButton) {
        this.rootView = rootView;
        this.close = close;
        this.content = content;
        this.loader = loader;
        this.loadingOverlay = loadingOverlay;
        this.map = map;
        this.mapLoadingOverlay = mapLoadingOverlay;
        this.raceDate = raceDate;
        this.raceName = raceName;
        this.recycler = recycler;
        this.shareButton = shareButton;
        this.showOnMapButton = showOnMapButton;
        // title and date receive the same objects as raceName and raceDate, so text set through
        // either name lands on one view.
        this.title = raceName;
        this.date = raceDate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTimetableBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to build layout
        // parameters from, so the caller places and sizes the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTimetableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach false and then added by hand. Attaching during
        // inflation would make inflate return parent, so doing it afterwards means bind runs on
        // the layout's own root. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_timetable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTimetableBinding bind(@NonNull View rootView) {
        // Holds the id being tried, so after a break the throw names the view that was missing.
        int id;
        // Example: if map is missing, close through loadingOverlay have been found and id is
        // R.id.map. The six later lookups are skipped, and the exception names the map resource.
        missingId:
        {
            id = R.id.close;
            ImageButton close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) break missingId;
            id = R.id.content;
            LinearLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) break missingId;
            id = R.id.loader;
            ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) break missingId;
            id = R.id.loadingOverlay;
            FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) break missingId;
            id = R.id.map;
            FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) break missingId;
            id = R.id.mapLoadingOverlay;
            View mapLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (mapLoadingOverlay == null) break missingId;
            id = R.id.raceDate;
            TextView raceDate = ViewBindings.findChildViewById(rootView, id);
            if (raceDate == null) break missingId;
            id = R.id.raceName;
            TextView raceName = ViewBindings.findChildViewById(rootView, id);
            if (raceName == null) break missingId;
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) break missingId;
            id = R.id.shareButton;
            MaterialButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) break missingId;
            id = R.id.showOnMapButton;
            MaterialButton showOnMapButton = ViewBindings.findChildViewById(rootView, id);
            if (showOnMapButton == null) break missingId;
            // The root must be a FrameLayout; any other root type makes this cast throw
            // ClassCastException.
            return new FragmentTimetableBinding((FrameLayout) rootView, close, content, loader, loadingOverlay, map, mapLoadingOverlay, raceDate, raceName, recycler, shareButton, showOnMapButton);
        }
        // Reached only by a break; a run that finds every view returns above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
