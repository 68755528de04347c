package nu.veldezo.event_core.feature.qr

import androidx.activity.result.ActivityResultCallback
import app.scanqr.QrResultCallback

/**
 * The answer to the scan screen's camera permission request: once granted, decoding of a single code starts.
 */
class CameraPermissionResultCallback(private val fragment: ScanQrFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (granted) {
            fragment.binding.scanner.decodeSingle(QrResultCallback(fragment))
        }
    }
}
