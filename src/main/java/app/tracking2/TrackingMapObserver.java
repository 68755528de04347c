/*
 * Applies the tracking view model's LiveData values to the map screen, with mode, fixed at
 * construction, picking which kind of value an instance expects and how it is shown. Branches pick
 * a starting race from the stored preference, the current selection or list order. Others refresh
 * the participant pager with a diff, show or hide buttons and the pager, and answer GPS start
 * requests with a permission prompt or a location check. The POI branch rebuilds the markers and
 * bottom sheet, sharing the view model's markers list with TrackingMapActionHandler. That branch
 * also keeps one PoiAddressObserver on the current location at a time.
 */
package app.tracking2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mylaps.eventapp.fivekada.R;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.binding.EventButtonBinding;
import app.event.EventSelection;
import location.LocationHelper;
import app.navigation.ImageOverlayDirections;
import app.navigation.ViewUtils;
import app.preferences.AppPreferences;
import nu.veldezo.event_core.data.model.Icon;
import nu.veldezo.event_core.data.model.Poi;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType;
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;
import nu.veldezo.event_core.feature.tracking.TrackingViewModel;

public final class TrackingMapObserver implements Observer {
    @Override
    public final void onChanged(Object value) {
        // Each instance should observe only a source of the type its mode casts to; anything else
        // fails with a ClassCastException at the cast.
        switch (this.mode) {
            case 0: {
                TrackingMapFragment mapFragment = this.fragment;
                // The Boolean is never read, so every emission, true or false, opens the tracking
                // image overlay.
                Boolean it = (Boolean) value;

                kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");

                androidx.navigation.NavController fragmentScope = mapFragment.getFragmentScope();
                ImageOverlayType imageOverlayType = ImageOverlayType.TRACKING;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageOverlayType, "type");

                ViewUtils.navigateSafely(fragmentScope, new ImageOverlayDirections(imageOverlayType));
                return;
            }

            case 1: {
                TrackingMapFragment mapFragment = this.fragment;
                List<Race> races = (List<Race>) value;

                kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");

                SharedPreferences sharedPreferences = AppPreferences.defaultPreferences;

                // Preferences must be initialized first; otherwise this throws instead of falling
                // back to a default.
                if (sharedPreferences == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("defaultPreferences");
                    throw null;
                }

                long raceId = -1L;
                // -1 marks no stored race, so a stored id of -1 counts as none.
                long storedRaceId = sharedPreferences.getLong("last_viewed_race", -1L);

                Long lastViewedRaceId = Long.valueOf(storedRaceId);
                if (storedRaceId == -1L) {
                    lastViewedRaceId = null;
                }

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(races, "races");

                // The last viewed race is only used while it is still in the list
                boolean isListed = false;
                // An empty list, or a stored id missing from the list, discards the stored choice.
                if (!races.isEmpty()) {
                    Iterator<Race> iterator = races.iterator();

                    while (iterator.hasNext()) {
                        long id = iterator.next().id;
                        if (lastViewedRaceId != null && id == lastViewedRaceId.longValue()) {
                            isListed = true;
                            break;
                        }
                    }
                }

                if (!isListed) {
                    lastViewedRaceId = null;
                }

                TrackingViewModel trackingViewModel = mapFragment.getViewModel();

                // Falls back to the selected race, then to the first race
                if (lastViewedRaceId != null) {
                    raceId = lastViewedRaceId.longValue();
                } else {
                    Race race = mapFragment.getViewModel().selectedRace.getValue();

                    // The selected race is used without checking that the list contains it.
                    Long selectedRaceId = race == null ? null : Long.valueOf(race.id);

                    if (selectedRaceId != null) {
                        raceId = selectedRaceId.longValue();
                    } else {
                        // firstOrNull gives null on an empty list, leaving raceId at -1.
                        Race firstRace = (Race) kotlin.collections.CollectionsKt.firstOrNull(races);
                        Long firstRaceId = firstRace != null ? Long.valueOf(firstRace.id) : null;
                        if (firstRaceId != null) {
                            raceId = firstRaceId.longValue();
                        }
                    }
                }

                // Example: stored 7 with race ids [3, 7] picks 7; stored 7 with [3, 5] and
                // selected race 5 picks 5. With nothing stored or selected, [3, 5] picks 3, and an
                // empty list passes -1.
                trackingViewModel.selectRace(raceId);
                return;
            }

            case 2: {
                TrackingMapFragment mapFragment = this.fragment;
                List participants = (List) value;

                kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");

                ParticipantPagerAdapter adapter = mapFragment.participantPagerAdapter;

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(participants, "list");

                // Sorted with ParticipantOrderComparator before diffing, so the pager shows that
                // order.
                List sortedParticipants = kotlin.collections.CollectionsKt.sortedWith(participants, new ParticipantOrderComparator());

                Objects.requireNonNull(adapter);

                // calculateDiff runs synchronously here, before the items are replaced, so
                // anything the callback reads from the adapter is still the old list. The updates
                // are dispatched only after the new list is in place.
                DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ParticipantDiffCallback(adapter, sortedParticipants));

                adapter.items.clear();
                adapter.items.addAll(sortedParticipants);
                diffResult.dispatchUpdatesTo(adapter);
                return;
            }

            case 3: {
                TrackingMapFragment mapFragment = this.fragment;
                Boolean isVisible = (Boolean) value;

                kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");

                View findParticipantsButton = mapFragment.getBinding().findParticipantsButton;

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findParticipantsButton, "binding.findParticipantsButton");

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isVisible, "it");

                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no layout space;
                // a null value fails at the check above.
                findParticipantsButton.setVisibility(isVisible.booleanValue() ? 0 : 8);
                return;
            }

            case 4: {
                TrackingMapFragment mapFragment = this.fragment;
                GpsStartRequest request = (GpsStartRequest) value;

                kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(request, "data");

                LocationHelper locationHelper = LocationHelper.INSTANCE;

                boolean hasPermission = LocationHelper.hasLocationPermission(mapFragment.requireContext());

                // There are three outcomes. With no permission and requestPermission set, the user
                // is prompted; with no permission and it unset, nothing happens. When permission
                // is granted, a location is requested and handled by StartLocationCheckListener
                // together with the request.
                if (!hasPermission && request.requestPermission) {
                    if (!LocationHelper.hasLocationPermission(mapFragment.requireContext())) {
                        // The launcher gets both location permissions in one request, with no
                        // launch options.
                        mapFragment.secondPermissionLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, null);
                    }
                } else if (hasPermission) {
                    LocationHelper.requestLocation(mapFragment.requireContext(), new StartLocationCheckListener(request, mapFragment));
                }
                return;
            }

            case 5: {
                TrackingMapFragment mapFragment = this.fragment;
                Boolean isTracking = (Boolean) value;

                kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");

                View participantPagerContainer = mapFragment.getBinding().participantPagerContainer;

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(participantPagerContainer, "binding.participantPagerContainer");

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isTracking, "isTracking");

                // The pager is visible only while tracking; a null value fails at the check above,
                // before visibility or listeners change.
                participantPagerContainer.setVisibility(isTracking.booleanValue() ? 0 : 8);

                if (kotlin.jvm.internal.Intrinsics.areEqual(isTracking, Boolean.TRUE)) {
                    com.google.android.gms.maps.GoogleMap googleMap = mapFragment.googleMap;

                    if (googleMap != null) {
                        // Marker taps are handled by a mode 4 TrackingMapActionHandler only while
                        // tracking. If there is no map yet, no listener is set, and a later true
                        // value is needed to add one.
                        googleMap.setOnMarkerClickListener(new TrackingMapActionHandler(mapFragment, 4));
                    }
                } else if (kotlin.jvm.internal.Intrinsics.areEqual(isTracking, Boolean.FALSE)) {
                    com.google.android.gms.maps.GoogleMap googleMap = mapFragment.googleMap;

                    if (googleMap != null) {
                        // Clearing the listener returns taps to the map's default marker handling.
                        googleMap.setOnMarkerClickListener(null);
                    }
                }
                return;
            }

            case 6: {
                TrackingMapFragment mapFragment = this.fragment;
                PoiMarkerState state = (PoiMarkerState) value;

                kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");

                ImageButton poiButton = mapFragment.getBinding().poiButton;

                ColorStateList colorStateList;

                // The POI button is tinted with the primary color when all markers are shown, and
                // with colorOnBackground otherwise.
                if (state.allMarkersShown) {
                    EventSelection eventSelection = EventSelection.INSTANCE;
                    colorStateList = EventSelection.getPrimaryColorStateList();
                } else {
                    // valueOf gives one color for every state.
                    colorStateList = ColorStateList.valueOf(com.google.android.material.color.MaterialColors.getColor(poiButton, R.attr.colorOnBackground));

                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(colorStateList, "valueOf(this)");
                }

                poiButton.setImageTintList(colorStateList);

                // Replaces all POI markers on the map
                TrackingViewModel viewModel = mapFragment.getViewModel();
                // Old markers are removed from the map before the list is cleared; clearing first
                // would leave them drawn with no reference to remove them by.
                Iterator<Marker> markerIterator = viewModel.markers.iterator();

                while (markerIterator.hasNext()) {
                    markerIterator.next().remove();
                }

                viewModel.markers.clear();

                for (Poi poi : state.pois) {
                    LatLng poiPosition = poi.getLatLng();
                    Poi selected = state.selectedPoi;
                    // Selection is by position, not identity, so every POI at the selected POI's
                    // LatLng is drawn as selected.
                    boolean isSelected = kotlin.jvm.internal.Intrinsics.areEqual(poiPosition, selected != null ? selected.getLatLng() : null);
                    com.google.android.gms.maps.GoogleMap googleMap = mapFragment.googleMap;

                    // With no map, no marker is created and the markers list stays empty, so
                    // timing loop taps find nothing.
                    if (googleMap != null) {
                        com.google.android.gms.maps.model.MarkerOptions markerOptions = new com.google.android.gms.maps.model.MarkerOptions();

                        markerOptions.position(poi.getLatLng());

                        Context context = mapFragment.requireContext();
                        // A new IconGenerator and inflated layout are made per POI, so each marker
                        // gets its own bitmap.
                        com.google.maps.android.ui.IconGenerator iconGenerator = new com.google.maps.android.ui.IconGenerator(context);
                        iconGenerator.setBackground(null);

                        MarkerPoiBinding markerBinding = MarkerPoiBinding.inflate(LayoutInflater.from(context), null, false);

                        ColorStateList backgroundColor = ColorStateList.valueOf(com.google.android.material.color.MaterialColors.getColor(markerBinding.getRoot(), R.attr.backgroundColor));

                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(backgroundColor, "valueOf(\n               \u2026  )\n                    )");

                        EventSelection eventSelection = EventSelection.INSTANCE;

                        // Colors swap on selection: a selected marker gets a pin in
                        // backgroundColor with a primary icon, and any other a primary pin with a
                        // backgroundColor icon.
                        ColorStateList primaryColor = EventSelection.getPrimaryColorStateList();

                        ((ImageView) markerBinding.background).setImageTintList(isSelected ? backgroundColor : primaryColor);

                        Icon icon = poi.icon;
                        // Without an icon no image resource is set, only the tint.
                        if (icon != null) {
                            ((ImageView) markerBinding.icon).setImageResource(icon.getImageRes());
                        }

                        ImageView iconView = (ImageView) markerBinding.icon;

                        if (isSelected) {
                            backgroundColor = primaryColor;
                        }

                        iconView.setImageTintList(backgroundColor);
                        iconGenerator.setContentView(markerBinding.getRoot());

                        // The inflated view is rendered to a bitmap by IconGenerator, whose own
                        // background was cleared above.
                        markerOptions.icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()));
                        // Anchors the bottom center of the image on the POI position.
                        markerOptions.anchor(0.5f, 1.0f);
                        // Hidden POIs still get markers, kept invisible unless all are shown or
                        // the POI is selected.
                        markerOptions.visible(state.allMarkersShown || isSelected);

                        Marker marker = googleMap.addMarker(markerOptions);

                        if (marker != null) {
                            // The Poi tag lets onMarkerClick in TrackingMapActionHandler resolve
                            // the marker back to its POI.
                            marker.setTag(poi);

                            TrackingViewModel markerViewModel = mapFragment.getViewModel();
                            Objects.requireNonNull(markerViewModel);
                            // Only markers the map actually added are tracked, both for the next
                            // rebuild and for position lookups.
                            markerViewModel.markers.add(marker);
                        }
                    }
                }

                Poi selectedPoi = state.selectedPoi;
                if (selectedPoi == null) {
                    BottomSheetBehavior bottomSheetBehavior = mapFragment.bottomSheetBehavior;

                    if (bottomSheetBehavior != null) {
                        // 5 is BottomSheetBehavior.STATE_HIDDEN, so having no selected POI hides
                        // the sheet.
                        bottomSheetBehavior.setState(5);
                    }
                } else {
                    // If the fragment has no context, nothing of the selection is shown and the
                    // sheet keeps its state.
                    Context context = mapFragment.getContext();

                    if (context != null) {
                        mapFragment.getBinding().poiBottomSheet.poiName.setText(selectedPoi.name);

                        LocationHelper locationHelper = LocationHelper.INSTANCE;

                        // Location updates are started before observing currentLocation, which
                        // feeds the distance line.
                        LocationHelper.startLocationUpdates(context, 10000L);
                        // The previous observer is removed so only the newest POI's line is
                        // written. The new one is bound to the view lifecycle, so LiveData drops
                        // it when the view is destroyed.
                        if (this.poiAddressObserver != null) {
                            LocationHelper.currentLocation.removeObserver(this.poiAddressObserver);
                        }
                        this.poiAddressObserver = new PoiAddressObserver(mapFragment, selectedPoi, context);
                        LocationHelper.currentLocation.observe(mapFragment.getViewLifecycleOwner(), this.poiAddressObserver);

                        BottomSheetBehavior bottomSheetBehavior = mapFragment.bottomSheetBehavior;

                        if (bottomSheetBehavior != null) {
                            // 3 is BottomSheetBehavior.STATE_EXPANDED.
                            bottomSheetBehavior.setState(3);
                        }

                        // Selecting a POI clears the participant selection, then centers the
                        // camera on the POI.
                        mapFragment.getViewModel().selectParticipant(null);

                        com.google.android.gms.maps.GoogleMap googleMap = mapFragment.googleMap;

                        if (googleMap != null) {
                            // newLatLng keeps the current zoom and moves only the center.
                            googleMap.animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(selectedPoi.getLatLng()));
                        }
                    }
                }
                return;
            }

            case 7: {
                TrackingMapFragment mapFragment = this.fragment;
                Boolean isVisible = (Boolean) value;

                kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");

                View gpsStartButton = mapFragment.getBinding().gpsStartButton;

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gpsStartButton, "binding.gpsStartButton");

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isVisible, "it");

                // Shows or hides the GPS start button the same way as the other visibility
                // branches.
                gpsStartButton.setVisibility(isVisible.booleanValue() ? 0 : 8);
                return;
            }

            default: {
                TrackingMapFragment mapFragment = this.fragment;
                Boolean isVisible = (Boolean) value;

                kotlin.reflect.KProperty[] kPropertyArr = TrackingMapFragment.propertyDelegates;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapFragment, "this$0");

                FloatingActionButton floatingActionButton = mapFragment.getBinding().gpsStopButton;

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(floatingActionButton, "binding.gpsStopButton");

                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(isVisible, "it");

                // Any mode not handled above drives the GPS stop button's visibility.
                floatingActionButton.setVisibility(isVisible.booleanValue() ? 0 : 8);
                return;
            }
        }
    }

    /**
     * mode is stored as given; only onChanged branches on it.
     */
    public TrackingMapObserver(TrackingMapFragment fragment, int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                this.fragment = fragment;
                return;
        }
    }

    public final int mode;
    public final TrackingMapFragment fragment;
    /**
     * Observer currently registered on LocationHelper.currentLocation for the selected POI; only
     * the mode 6 branch sets or replaces it.
     */
    private PoiAddressObserver poiAddressObserver;
}
