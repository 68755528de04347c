package app.tracking2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine when onMapLoaded() is called; a second call would throw.
 */
class CameraIdleForwarder(
    private val continuation: Continuation<Unit>,
) : com.google.android.gms.maps.GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
        continuation.resume(Unit)
    }
}
