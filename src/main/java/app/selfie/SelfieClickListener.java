package app.selfie;

import android.view.View;

import app.camera.CameraManager;
import nu.veldezo.event_core.feature.selfie.SelfieFragment;

/**
 * The selfie screen's taps, by kind: 0 back, 1 shutter, 2 flip camera, and on the confirmation 3 back to the camera,
 * 4 upload, 5 share.
 */
public final class SelfieClickListener implements View.OnClickListener {

    public final int kind;

    public final SelfieFragment fragment;

    public SelfieClickListener(SelfieFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
            case 3:
                fragment.handleBackPress();
                return;
            case 1:
                // Without the camera permission there is no camera to take the picture.
                if (fragment.hasCameraPermission()) {
                    fragment.getCameraHelper().takePicture(new PhotoCapturedListener(fragment));
                }
                return;
            case 2:
                ChartStyle next = fragment.getUiState() instanceof ChartStyle.BarChartStyle
                        ? ChartStyle.LineChartStyle.INSTANCE : ChartStyle.BarChartStyle.INSTANCE;
                fragment.setUiState(next);
                if (fragment.hasCameraPermission()) {
                    CameraManager camera = fragment.getCameraHelper();
                    camera.switchTo(next.getDataMapper(), next.getOptions());
                }
                return;
            case 4:
                fragment.getViewModel().upload();
                return;
            default:
                fragment.getViewModel().share();
                return;
        }
    }
}
