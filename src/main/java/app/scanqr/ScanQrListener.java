/*
 * Declares one callback that receives a ScanQrFragment.
 */
package app.scanqr;

import nu.veldezo.event_core.feature.qr.ScanQrFragment;

public interface ScanQrListener {
    void onQrScanned(ScanQrFragment fragment);
}
