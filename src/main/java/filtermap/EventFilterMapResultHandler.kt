package filtermap

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback

// Resumes the waiting coroutine with the map once it is ready.
class EventFilterMapResultHandler(private val continuation: CancellableContinuation<GoogleMap>) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        // A continuation may be resumed only once; a second call throws IllegalStateException.
        continuation.resume(map)
    }
}
