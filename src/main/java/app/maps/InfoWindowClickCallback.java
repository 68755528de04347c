/*
 * Pairs an InfoWindowClickStub subclass with a MapWrapper info-window-click listener that is fixed
 * at construction.
 */
package app.maps;

import remote.InfoWindowClickStub;

public final class InfoWindowClickCallback extends InfoWindowClickStub {
    public final MapWrapper.OnInfoWindowClickListener listener;

    public InfoWindowClickCallback(MapWrapper.OnInfoWindowClickListener onInfoWindowClickListener) {
        this.listener = onInfoWindowClickListener;
    }
}
