/*
 * Observer that rewrites the POI bottom sheet's distance line each time a new Location arrives.
 * The line is the distance text for that POI, followed by the POI's address when it has one. It
 * keeps the fragment, POI and context passed to its constructor. On every change it reads the
 * TextView through the fragment's binding.
 */
package app.tracking2;

import android.content.Context;
import android.location.Location;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.gms.maps.model.LatLng;

import nu.veldezo.event_core.data.model.Poi;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

public final class PoiAddressObserver implements Observer {
    public final TrackingMapFragment fragment;
    public final Poi poi;
    public final Context context;

    @Override
    public final void onChanged(Object t) {
        TrackingMapFragment mapFragment = this.fragment;

        Poi poi = this.poi;

        Context context = this.context;

        // Values must be Locations; a null one fails at the null check below, before any text is
        // set.
        Location location = (Location) t;

        kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poi, "$poi");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$it");

        TextView textView = mapFragment.getBinding().poiBottomSheet.poiDistance;

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(location, "location");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(location, "<this>");

        // Converts the location to a LatLng, the form getDistanceText takes.
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(latLng, "location");

        String text = Poi.getDistanceText(poi, context, latLng, null, 4);

        // The address is appended only when the POI has one
        if (poi.address != null && poi.address.length() != 0) {
            // For distance text D and address A the line reads "D, A"; a null or empty address
            // leaves just D.
            StringBuilder sb = new StringBuilder();
            sb.append(text);
            sb.append(", ");
            sb.append(poi.address);
            text = sb.toString();
        }

        textView.setText(text);
    }

    public PoiAddressObserver(TrackingMapFragment fragment, Poi poi, Context context) {
        this.fragment = fragment;
        this.poi = poi;
        this.context = context;
    }
}
