/*
 * Pairs a MarkerClickStub subclass with a MapWrapper marker-click listener that is fixed at
 * construction.
 */
package app.maps;

import remote.MarkerClickStub;

public final class MarkerClickCallback extends MarkerClickStub {
    public final MapWrapper.OnMarkerClickListener listener;

    public MarkerClickCallback(MapWrapper.OnMarkerClickListener onMarkerClickListener) {
        this.listener = onMarkerClickListener;
    }
}
