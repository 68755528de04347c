/*
 * Reacts to list updates for the event detail sheet, with one observer class used for four feeds;
 * the index given at construction decides how the received list is read and applied. Index 0 takes
 * races, draws them on the fragment's map and moves the camera to cover them; 1 rebuilds the sport
 * chips; 2 fills the followed-participants section; any other value fills the race list. A null
 * map or adapter means nothing is drawn into it, while the rest of the branch still runs. The
 * value is cast to a raw List unchecked, so each observer must watch a feed of the matching
 * element type.
 */
package app.eventdetail;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import app.ext.ExtensionsKt;
import app.ext.ViewExtensionsKt;
import com.google.android.gms.maps.GoogleMap;
import app.participants2.ParticipantsAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.mylaps.eventapp.fivekada.R;

import androidx.core.graphics.drawable.DrawableKt;
import eventmap.MapOverlays;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.CameraUpdate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nu.veldezo.event_core.components.SportChip;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.Sport;
import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment;

public final class EventDetailObserver implements Observer {

    public final int index;
    public final EventDetailBottomSheetFragment fragment;

    public EventDetailObserver(EventDetailBottomSheetFragment eventDetailBottomSheetFragment, int index) {
        this.index = index;
        this.fragment = eventDetailBottomSheetFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                EventDetailBottomSheetFragment fragment = this.fragment;
                List list = (List) obj;
                ArrayList arrayList = new ArrayList();
                // Only the first coordinate of each race is used as its map point, and races with
                // no coordinates add nothing. The point is collected even when the map is null, so
                // the camera fit below still counts it.
                for (Race race : (List<Race>) list) {
                    LatLng latLng = kotlin.collections.CollectionsKt.firstOrNull(race.getCoordinates());
                    if (latLng != null) {
                        arrayList.add(latLng);
                        GoogleMap mapWrapper = fragment.googleMap;
                        if (mapWrapper != null) {
                            MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(latLng);
                            // The split marker is centred on the point (anchor 0.5, 0.5) and built
                            // from the drawable at its intrinsic size; a missing drawable leaves
                            // the marker with a null icon.
                            Drawable drawable = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_marker_split);
                            Bitmap bitmap = drawable != null ? DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null) : null;
                            markerOptions.icon(bitmap != null ? BitmapDescriptorFactory.fromBitmap(bitmap) : null);
                            markerOptions.anchor(0.5f, 0.5f);
                            mapWrapper.addMarker(markerOptions);
                        }
                        GoogleMap mapWrapper2 = fragment.googleMap;
                        if (mapWrapper2 != null) {
                            MarkerOptions markerOptions2 = new MarkerOptions();
                            markerOptions2.position(latLng);
                            // The sport marker is anchored at its bottom centre (0.5, 1.0), so its
                            // bottom edge rather than its middle sits on the point.
                            markerOptions2.icon(MapOverlays.INSTANCE.createSportMarker(fragment.requireContext(), race.sport, true));
                            markerOptions2.anchor(0.5f, 1.0f);
                            mapWrapper2.addMarker(markerOptions2);
                        }
                    }
                }
                // Without race coordinates, fall back to the event's own location
                if (arrayList.isEmpty()) {
                    Event event = fragment.getEventViewModel().event.getValue();
                    if (event != null) {
                        LatLng location = event.getLocation();
                        if (location != null) {
                            // The event location counts as a point even when the race list is
                            // empty, but markers are drawn only when a first race exists to supply
                            // the sport icon.
                            arrayList.add(location);
                            Race race2 = (Race) kotlin.collections.CollectionsKt.firstOrNull(list);
                            if (race2 != null) {
                                GoogleMap mapWrapper3 = fragment.googleMap;
                                if (mapWrapper3 != null) {
                                    MarkerOptions markerOptions3 = new MarkerOptions();
                                    markerOptions3.position(location);
                                    Drawable drawable2 = AppCompatResources.getDrawable(fragment.requireContext(), R.drawable.ic_marker_split);
                                    Bitmap bitmap2 = drawable2 != null ? DrawableKt.toBitmap(drawable2, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight(), null) : null;
                                    markerOptions3.icon(bitmap2 != null ? BitmapDescriptorFactory.fromBitmap(bitmap2) : null);
                                    markerOptions3.anchor(0.5f, 0.5f);
                                    mapWrapper3.addMarker(markerOptions3);
                                }
                                GoogleMap mapWrapper4 = fragment.googleMap;
                                if (mapWrapper4 != null) {
                                    MarkerOptions markerOptions4 = new MarkerOptions();
                                    markerOptions4.position(location);
                                    markerOptions4.icon(MapOverlays.INSTANCE.createSportMarker(fragment.requireContext(), race2.sport, true));
                                    markerOptions4.anchor(0.5f, 1.0f);
                                    mapWrapper4.addMarker(markerOptions4);
                                }
                            }
                        }
                    }
                }
                // If neither races nor the event gave a point, the camera is left where it was.
                if (!arrayList.isEmpty()) {
                    // Bounds over all points; longitudes may wrap around the antimeridian
                    double south = Double.POSITIVE_INFINITY;
                    double north = Double.NEGATIVE_INFINITY;
                    double west = Double.NaN;
                    Iterator iterator = arrayList.iterator();
                    points:
                    while (true) {
                        // east starts equal to west: after the first point the labelled continue
                        // restarts this outer loop, which sets east to that longitude, so the
                        // first point forms a zero-width range.
                        double east = west;
                        while (iterator.hasNext()) {
                            LatLng point = (LatLng) iterator.next();
                            Preconditions.checkNotNull(point, "point must not be null");
                            south = Math.min(south, point.latitude);
                            north = Math.max(north, point.latitude);
                            double longitude = point.longitude;
                            if (Double.isNaN(west)) {
                                west = longitude;
                                continue points;
                            }
                            // A longitude lies outside the range when it falls outside west..east
                            // for a normal range, or inside the gap between east and west for a
                            // range that wraps past 180.
                            if (west <= east ? !(west <= longitude) || !(longitude <= east) : !(west <= longitude) && !(longitude <= east)) {
                                // The range grows on whichever side needs the shorter distance,
                                // measured modulo 360. Example: with west = east = 170 and a new
                                // longitude of -170, extending west costs (170 + 170 + 360) % 360
                                // = 340 and extending east costs (-170 - 170 + 360) % 360 = 20, so
                                // east becomes -170 and the bounds span 20 degrees across the
                                // antimeridian.
                                if ((west - longitude + 360.0) % 360.0 < (longitude - east + 360.0) % 360.0) {
                                    west = longitude;
                                    continue;
                                }
                                east = longitude;
                            }
                        }
                        // Cannot fail here, since the list was checked non-empty and the first
                        // point sets west.
                        Preconditions.checkState(!Double.isNaN(west), "no included points");
                        LatLngBounds bounds = new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
                        GoogleMap mapWrapper = fragment.googleMap;
                        if (mapWrapper != null) {
                            // Fits the bounds with 24 dp of padding on each side.
                            mapWrapper.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, ExtensionsKt.dpToPx(24)));
                        }
                        GoogleMap mapWrapper2 = fragment.googleMap;
                        if (mapWrapper2 != null) {
                            CameraPosition position;
                            // The zoom is read after the fit above, so it is the zoom that fit
                            // produced.
                            position = mapWrapper2.getCameraPosition();
                            if (position != null) {
                                float zoom = position.zoom;
                                GoogleMap mapWrapper3 = fragment.googleMap;
                                if (mapWrapper3 != null) {
                                    // Zooms out 8 levels from the fitted zoom, e.g. a fitted zoom
                                    // of 15 becomes 7, showing a much wider area than the points
                                    // alone.
                                    float targetZoom = zoom - 8;
                                    CameraUpdate cameraUpdate = CameraUpdateFactory.zoomTo(targetZoom);
                                    mapWrapper3.moveCamera(cameraUpdate);
                                }
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
            case 1:
                EventDetailBottomSheetFragment fragment2 = this.fragment;
                List list2 = (List) obj;
                // An empty list skips the rebuild, so old chips stay in the container, which is
                // then hidden below.
                if (!list2.isEmpty()) {
                    // The ids are read once before the loop, so each chip the flow referenced is
                    // removed even as views leave the container.
                    int[] referencedIds = fragment2.getBinding().sportsFlow.getReferencedIds();
                    int length = referencedIds.length;
                    int i = 0;
                    while (i < length) {
                        View findViewById = fragment2.getBinding().sportsContainer.findViewById(referencedIds[i]);
                        i++;
                        fragment2.getBinding().sportsContainer.removeView(findViewById);
                    }
                    ArrayList arrayList2 = new ArrayList();
                    Iterator it4 = list2.iterator();
                    while (it4.hasNext()) {
                        Sport sport = (Sport) it4.next();
                        // UNKNOWN sports get no chip; a list holding only UNKNOWN still leaves the
                        // container visible, with no chips in it.
                        if (!(sport == Sport.UNKNOWN)) {
                            SportChip sportChip = new SportChip(fragment2.requireContext(), null, 0);
                            sportChip.setSport(sport);
                            arrayList2.add(Integer.valueOf(sportChip.getId()));
                            fragment2.getBinding().sportsContainer.addView(sportChip);
                        }
                    }
                    // The flow positions only the views whose ids it references, so its list is
                    // replaced with exactly the new chips' ids.
                    fragment2.getBinding().sportsFlow.setReferencedIds(kotlin.collections.CollectionsKt.toIntArray(arrayList2));
                    ViewExtensionsKt.onLaidOut(fragment2.getBinding().sportsFlow, FlowRelayoutAction.instance);
                }
                View sportsContainer = fragment2.getBinding().sportsContainer;
                // 0 is View.VISIBLE and 8 is View.GONE, so the row takes no space when there are
                // no sports.
                sportsContainer.setVisibility(!list2.isEmpty() ? 0 : 8);
                return;
            case 2:
                EventDetailBottomSheetFragment fragment3 = this.fragment;
                List list3 = (List) obj;
                View textView = fragment3.getBinding().followingHeader;
                // Header, list and divider share one condition, so the following section appears
                // or collapses as a whole.
                textView.setVisibility(!list3.isEmpty() ? 0 : 8);
                View recyclerView = fragment3.getBinding().followingRecycler;
                recyclerView.setVisibility(!list3.isEmpty() ? 0 : 8);
                View view = fragment3.getBinding().followingDivider;
                view.setVisibility(!list3.isEmpty() ? 0 : 8);
                ParticipantsAdapter participantsAdapter = fragment3.followingAdapter;
                // Visibility is still updated when the adapter has not been created; the list is
                // then not kept anywhere.
                if (participantsAdapter != null) {
                    participantsAdapter.submit(list3, false, null);
                    return;
                }
                return;
            default:
                EventDetailBottomSheetFragment fragment4 = this.fragment;
                List list4 = (List) obj;
                View textView2 = fragment4.getBinding().raceHeader;
                textView2.setVisibility(!list4.isEmpty() ? 0 : 8);
                View recyclerView2 = fragment4.getBinding().raceRecycler;
                recyclerView2.setVisibility(!list4.isEmpty() ? 0 : 8);
                View view2 = fragment4.getBinding().raceDivider;
                view2.setVisibility(!list4.isEmpty() ? 0 : 8);
                RaceAdapter raceAdapter = fragment4.raceAdapter;
                if (raceAdapter != null) {
                    // calculateDiff runs synchronously, before raceAdapter.items is cleared and
                    // refilled; dispatchUpdatesTo then reports the computed inserts, removals and
                    // moves to the adapter instead of a full refresh.
                    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new RaceDiffCallback(raceAdapter, list4));
                    raceAdapter.items.clear();
                    raceAdapter.items.addAll(list4);
                    diffResult.dispatchUpdatesTo(raceAdapter);
                    return;
                }
                return;
        }
    }
}
