package app.eventdetail

import com.google.android.gms.maps.GoogleMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting coroutine when the map reports completion
class CompletionForwarder(private val continuation: Continuation<Unit>) :
    GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
        // Must fire at most once, because resuming a continuation twice is an error.
        continuation.resume(Unit)
    }
}
