/*
 * Binds the tracking-map screen by looking up thirteen view IDs in one loop, then the nested POI
 * sheet, whose own bind checks its children. Views land in an array in the order of the ids array,
 * and the private constructor unpacks them by index with casts, so the two orders must match.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mylaps.eventapp.fivekada.R;
import com.rd.PageIndicatorView;

/**
 * Binding of the fragment_tracking_map layout: the live map, its buttons, the followed participants' pager,
 * the race tabs and the POI sheet. bottomNavigation is trackingNav and mapView is map, under the names the
 * map's helpers read them by.
 */
public final class FragmentTrackingMapBinding implements ViewBinding {
    /**
     * Returned by getRoot; the only route to an instance is bind, since the constructor is private
     * too.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull public final ImageButton close;
    @NonNull public final ImageButton favorites;
    @NonNull public final Button findParticipantsButton;
    @NonNull public final FloatingActionButton gpsStartButton;
    @NonNull public final FloatingActionButton gpsStopButton;
    @NonNull public final FragmentContainerView map;
    @NonNull public final FragmentContainerView mapView;
    @NonNull public final ImageButton myLocation;
    @NonNull public final PageIndicatorView participantIndicator;
    @NonNull public final ViewPager2 participantPager;
    @NonNull public final LinearLayout participantPagerContainer;
    @NonNull public final LayoutPoiBottomSheetBinding poiBottomSheet;
    @NonNull public final ImageButton poiButton;
    @NonNull public final Button showPoiButton;
    @NonNull public final BottomNavigationView trackingNav;
    @NonNull public final BottomNavigationView bottomNavigation;

    /**
     * views must hold at least thirteen entries in bind's ids order, such as index 0 close, 5 map
     * and 12 tracking_nav; a shorter array throws ArrayIndexOutOfBoundsException, and a reordered
     * one may fail a cast or put a view under the wrong name.
     */
    private FragmentTrackingMapBinding(@NonNull CoordinatorLayout rootView, @NonNull View[] views,
            @NonNull LayoutPoiBottomSheetBinding poiBottomSheet) {
        this.rootView = rootView;
        this.close = (ImageButton) views[0];
        this.favorites = (ImageButton) views[1];
        this.findParticipantsButton = (Button) views[2];
        this.gpsStartButton = (FloatingActionButton) views[3];
        this.gpsStopButton = (FloatingActionButton) views[4];
        this.map = (FragmentContainerView) views[5];
        // Aliases are assigned after their source fields, so they copy the already-cast reference
        // rather than reading the array again.
        this.mapView = map;
        this.myLocation = (ImageButton) views[6];
        this.participantIndicator = (PageIndicatorView) views[7];
        this.participantPager = (ViewPager2) views[8];
        this.participantPagerContainer = (LinearLayout) views[9];
        this.poiButton = (ImageButton) views[10];
        this.showPoiButton = (Button) views[11];
        this.trackingNav = (BottomNavigationView) views[12];
        this.bottomNavigation = trackingNav;
        // The POI sheet comes from its own binding object rather than the array.
        this.poiBottomSheet = poiBottomSheet;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrackingMapBinding bind(@NonNull View rootView) {
        // Snake-case resource IDs map to camel-case fields; the position of each ID here is the
        // index the constructor reads.
        int[] ids = {R.id.close, R.id.favorites, R.id.find_participants_button, R.id.gps_start_button,
                R.id.gps_stop_button, R.id.map, R.id.my_location, R.id.participant_indicator, R.id.participant_pager,
                R.id.participant_pager_container, R.id.poi_button, R.id.show_poi_button, R.id.tracking_nav};
        // Every slot is filled or the loop throws, so the constructor never sees a null entry.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // The message uses the failing ID from ids[i], so the first absent view in array
                // order is the one reported.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Looked up after the loop, so a layout missing both my_location and the POI sheet reports
        // my_location.
        View poiBottomSheet = ViewBindings.findChildViewById(rootView, R.id.poi_bottom_sheet);
        if (poiBottomSheet == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.poi_bottom_sheet)));
        }
        // LayoutPoiBottomSheetBinding.bind runs before construction and throws for a missing
        // poi_distance or poi_name; the root must be a CoordinatorLayout.
        return new FragmentTrackingMapBinding((CoordinatorLayout) rootView, views, LayoutPoiBottomSheetBinding.bind(poiBottomSheet));
    }
}
