/*
 * Callback that receives the TrackingMapFragment through its one method, onTrackingMapAttached.
 */
package app.tracking2;

import nu.veldezo.event_core.feature.tracking.TrackingMapFragment;

public interface TrackingMapCallback {
    void onTrackingMapAttached(TrackingMapFragment fragment);
}
