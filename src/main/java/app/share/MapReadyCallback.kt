package app.share

import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.coroutines.resume

class MapReadyCallback(private val continuation: CancellableContinuation<GoogleMap>) : OnMapReadyCallback {
    override fun onMapReady(p0: GoogleMap) {
        // Resumes the waiting coroutine with the given object; a second resume throws.
        continuation.resume(p0)
    }
}
