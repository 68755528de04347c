/*
 * Turns the map's ready callback into a coroutine resume, handing over the map. A second
 * onMapReady would resume twice, which throws.
 */
package app.eventdetail

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

// Resumes the waiting coroutine with the delivered map
class CallbackForwarder(private val target: CancellableContinuation<GoogleMap>) :
    OnMapReadyCallback {
    override fun onMapReady(mapWrapper: GoogleMap) {
        target.resume(mapWrapper)
    }
}
