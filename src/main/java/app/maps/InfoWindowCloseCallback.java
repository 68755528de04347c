/*
 * Pairs an InfoWindowCloseStub subclass with a MapWrapper info-window-close listener that is fixed
 * at construction.
 */
package app.maps;

import remote.InfoWindowCloseStub;

public final class InfoWindowCloseCallback extends InfoWindowCloseStub {
    public final MapWrapper.OnInfoWindowCloseListener listener;

    public InfoWindowCloseCallback(MapWrapper.OnInfoWindowCloseListener onInfoWindowCloseListener) {
        this.listener = onInfoWindowCloseListener;
    }
}
