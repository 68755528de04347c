/*
 * Pairs a MarkerDragStub subclass with a MapWrapper marker-drag listener that is fixed at
 * construction.
 */
package app.maps;

import remote.MarkerDragStub;

public final class MarkerDragCallback extends MarkerDragStub {
    public final MapWrapper.OnMarkerDragListener listener;

    public MarkerDragCallback(MapWrapper.OnMarkerDragListener onMarkerDragListener) {
        this.listener = onMarkerDragListener;
    }
}
