/*
 * Binds the POI sheet used inside the tracking map's binding: a LinearLayout root with two
 * required text views. bind is the only way to build it, as the constructor is private.
 */
package nu.veldezo.event_core.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mylaps.eventapp.fivekada.R;

/**
 * Binding of the layout_poi_bottom_sheet layout: the selected POI's name and distance on the tracking map.
 */
public final class LayoutPoiBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView poiDistance;

    @NonNull
    public final TextView poiName;

    private LayoutPoiBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView poiDistance, @NonNull TextView poiName) {
        this.rootView = rootView;
        this.poiDistance = poiDistance;
        this.poiName = poiName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPoiBottomSheetBinding bind(@NonNull View rootView) {
        // id changes to poi_name only after poi_distance is found, so the one throw below names
        // the first view missing: poi_distance if both are absent.
        int id = R.id.poi_distance;
        TextView poiDistance = ViewBindings.findChildViewById(rootView, id);
        if (poiDistance != null) {
            id = R.id.poi_name;
            TextView poiName = ViewBindings.findChildViewById(rootView, id);
            if (poiName != null) {
                // The root cast to LinearLayout happens only after both children are found.
                return new LayoutPoiBottomSheetBinding((LinearLayout) rootView, poiDistance, poiName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
