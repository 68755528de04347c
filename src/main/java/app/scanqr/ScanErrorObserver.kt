package app.scanqr

import androidx.lifecycle.Observer
import errors.NetworkErrorReporter
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.shared.data.model.NetworkError

/**
 * Reports a scan error, given as a string resource id, as a network error.
 */
class ScanErrorObserver<T>(private val fragment: ScanQrFragment) : Observer<T> {
    override fun onChanged(v: T) {
        if (v != null) {
            // The value must be a Number holding a string resource id; any other type throws
            // ClassCastException. Nulls are skipped.
            val errorCode = (v as Number).toInt()
            val scanError = Pair("scanError", listOf(fragment.getString(errorCode)))
            NetworkErrorReporter.report(NetworkError(null, null, mapOf(scanError)))
        }
    }
}
