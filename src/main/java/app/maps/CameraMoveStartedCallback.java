/*
 * Pairs a CameraMoveStartedStub subclass with a MapWrapper camera-move-started listener that is
 * fixed at construction.
 */
package app.maps;

import remote.CameraMoveStartedStub;

public final class CameraMoveStartedCallback extends CameraMoveStartedStub {
    public final MapWrapper.OnCameraMoveStartedListener listener;

    public CameraMoveStartedCallback(MapWrapper.OnCameraMoveStartedListener onCameraMoveStartedListener) {
        this.listener = onCameraMoveStartedListener;
    }
}
