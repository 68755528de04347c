/*
 * Turns each decoded barcode into a follow request. Text that differs from the last scan is
 * Base64-decoded to UTF-8 JSON, parsed as ProfileQr with the model's Moshi, and passed to
 * followParticipantCoroutine in the model's scope. Any exception while decoding or parsing posts
 * an invalid-data scan error instead.
 */
package app.scanqr

import android.util.Base64
import androidx.lifecycle.viewModelScope
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.mylaps.eventapp.fivekada.R
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.ProfileQr
import nu.veldezo.event_core.feature.qr.ScanQrFragment

class QrResultCallback(private val fragment: ScanQrFragment) : BarcodeCallback {
    override fun barcodeResult(v: BarcodeResult) {
        v.text?.let { text ->
            val model = fragment.viewModel
            // Ignore the same code scanned again
            if (!text.equals(model.lastScannedData, ignoreCase = true)) {
                // This is stored before decoding, so repeated frames of an invalid code raise the
                // error only once.
                model.lastScannedData = text
                try {
                    val json = String(Base64.decode(text, Base64.NO_WRAP), Charsets.UTF_8)
                    val qr = model.moshi.adapter(ProfileQr::class.java).fromJson(json)
                    if (qr != null) {
                        model.viewModelScope.launch { followParticipantCoroutine(model, qr) }
                    }
                } catch (e: Exception) {
                    model.scanError.setValue(R.string.scan_qr_invalid_data)
                }
            }
        }
    }

    override fun possibleResultPoints(v: MutableList<ResultPoint>) {}
}
