/*
 * Reacts to user actions on the tracking map for one TrackingMapFragment. Marker taps change the
 * view model's participant or POI selection, and bottom bar items close the screen or open race
 * selection or race detail. Permission results turn on the my-location layer and may start GPS
 * tracking. The mode field only matters for permission results: when permission is present, mode 1
 * only enables location and any other mode also starts tracking. TrackingMapObserver installs a
 * mode 4 instance as the marker click listener while tracking is active, and the timing loop
 * branch searches the markers list that observer fills.
 */
package app.tracking2;

import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.mylaps.eventapp.fivekada.R;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import app.analytics.EventParams;
import app.analytics.LoggedEvent;
import location.LocationHelper;
import app.navigation.ViewUtils;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Poi;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.TimingLoop;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;
import nu.veldezo.event_core.feature.tracking.TrackingViewModel;

public final class TrackingMapActionHandler implements com.google.android.gms.maps.GoogleMap.OnMarkerClickListener, ActivityResultCallback<Map<String, Boolean>>, com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener, com.google.android.gms.maps.GoogleMap.OnCameraIdleListener {
    @Override
    public boolean onMarkerClick(Marker marker) {
        TrackingMapFragment mapFragment = this.fragment;

        kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");

        Object obj = marker.getTag();
        // A participant tap clears any selected POI, then selects the participant by id.
        if (obj instanceof Participant) {
            mapFragment.getViewModel().selectedPoiData.setValue(null);

            mapFragment.getViewModel().selectParticipant(((Participant) obj).getId());
        } else {
            if (obj instanceof TimingLoop) {
                // Selects the POI whose marker shares the timing loop's position
                TrackingViewModel trackingViewModel = mapFragment.getViewModel();

                // The tapped marker's position is the key used to find a POI marker placed at the
                // same spot.
                LatLng latLng = marker.getPosition();

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(latLng, "marker.position");

                Objects.requireNonNull(trackingViewModel);

                // Linear search for the first marker at exactly the tapped loop's position.
                // Equality is on LatLng, so a loop whose position differs even slightly from every
                // marker matches nothing, and the selection is left unchanged.
                Iterator<Marker> iterator = trackingViewModel.markers.iterator();

                Marker next;

                while (true) {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                    if (kotlin.jvm.internal.Intrinsics.areEqual(next.getPosition(), latLng)) {
                        break;
                    }
                }

                Marker matchingMarker = next;

                if (matchingMarker != null) {
                    TrackingViewModel poiViewModel = mapFragment.getViewModel();

                    Object tag = matchingMarker.getTag();

                    // A matching marker whose tag is not a Poi clears the selected POI rather than
                    // leaving it.
                    Poi poi = tag instanceof Poi ? (Poi) tag : null;

                    poiViewModel.selectedPoiData.setValue(poi);
                }
            } else if (obj instanceof Poi) {
                TrackingViewModel trackingViewModel = mapFragment.getViewModel();

                Poi poi = (Poi) obj;

                trackingViewModel.selectedPoiData.setValue(poi);
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        // The granted map is not read; permission is checked again through LocationHelper, so the
        // outcome follows hasLocationPermission rather than any single entry.
        switch (this.mode) {
            case 1: {
                TrackingMapFragment mapFragment = this.fragment;
                Map permissions = (Map) result;

                kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");

                LocationHelper locationHelper = LocationHelper.INSTANCE;
                if (LocationHelper.hasLocationPermission(mapFragment.requireContext())) {
                    mapFragment.enableMyLocation(mapFragment.googleMap);
                }
                return;
            }

            default: {
                TrackingMapFragment mapFragment = this.fragment;
                Map permissions = (Map) result;

                kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");

                LocationHelper locationHelper = LocationHelper.INSTANCE;
                if (LocationHelper.hasLocationPermission(mapFragment.requireContext())) {
                    mapFragment.enableMyLocation(mapFragment.googleMap);
                    TrackingViewModel trackingViewModel = mapFragment.getViewModel();
                    Objects.requireNonNull(trackingViewModel);
                    // Starts GPS tracking on the view model's scope with false as the flag; the
                    // start button in TrackingMapClickListener passes true.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(trackingViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StartGpsTrackingContinuation(trackingViewModel, false, null));
                }
                return;
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        TrackingMapFragment mapFragment = this.fragment;

        kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");

        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");

        int itemId = item.getItemId();

        Object obj = null;

        // Sent when no race is selected; a selected race with id 12 sends 12 instead.
        long selectedRaceId = -1;

        // Close pops the back stack without logging an analytics event.
        if (itemId == R.id.close) {
            androidx.navigation.NavController fragmentScope = mapFragment.getFragmentScope();

            fragmentScope.popBackStack();
        } else if (itemId == R.id.race_select) {
            // The click is logged before navigating, and it is logged even when no race is
            // selected.
            mapFragment.getViewModel().sessionManager.analytics.log(new LoggedEvent("live_tracking_click_select_race", new EventParams.EventInfo(0L, null, 3), null, 4));

            androidx.navigation.NavController fragmentScope = mapFragment.getFragmentScope();

            Race race = mapFragment.getViewModel().selectedRace.getValue();

            if (race != null) {
                obj = Long.valueOf(race.id);
            }

            // obj is only set from the selected race, so this copies its id or keeps the -1
            // default.
            if (obj != null) {
                selectedRaceId = ((Number) obj).longValue();
            }

            ViewUtils.navigateSafely(fragmentScope, new RaceSelectDirections(selectedRaceId));
        } else if (itemId == R.id.race_detail) {
            mapFragment.getViewModel().sessionManager.analytics.log(new LoggedEvent("live_tracking_click_race_info", new EventParams.EventInfo(0L, null, 3), null, 4));

            androidx.navigation.NavController fragmentScope = mapFragment.getFragmentScope();

            Race race = mapFragment.getViewModel().selectedRace.getValue();

            if (race != null) {
                obj = Long.valueOf(race.id);
            }

            if (obj != null) {
                selectedRaceId = ((Number) obj).longValue();
            }

            ViewUtils.navigateSafely(fragmentScope, new ActionTrackingMapToRaceDetail(selectedRaceId));

            // Only the race-detail item clears initialParticipantId. Close and race select leave it set.
            mapFragment.initialParticipantId = null;
        }
        // Every item id, including ones matching no branch, reports the selection as handled.
        return true;
    }

    /** The camera coming to rest changes nothing on this map. */
    @Override
    public void onCameraIdle() {
    }

    /**
     * mode chooses the onActivityResult branch; the other callbacks ignore it.
     */
    public TrackingMapActionHandler(TrackingMapFragment fragment, int mode) {
        this.mode = mode;

        this.fragment = fragment;
    }

    public final int mode;

    /**
     * Fragment whose view model, map and navigation controller every callback acts on.
     */
    public final TrackingMapFragment fragment;
}
