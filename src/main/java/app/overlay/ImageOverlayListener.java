/*
 * Declares one callback method that receives the image overlay fragment when its overlay is shown.
 */
package app.overlay;

import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment;

public interface ImageOverlayListener {
    void onOverlayShown(ImageOverlayFragment fragment);
}
