package app.tracking2

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the suspended caller with the map given to onMapReady(); it must run at most once.
 */
class MapEventForwarder(
    private val continuation: CancellableContinuation<com.google.android.gms.maps.GoogleMap>,
) : com.google.android.gms.maps.OnMapReadyCallback {
    override fun onMapReady(map: com.google.android.gms.maps.GoogleMap) {
        continuation.resume(map)
    }
}
