package app.eventdetail

import app.maps.MapWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

// Resumes the waiting coroutine when the map reports completion
class CompletionForwarder(private val continuation: Continuation<Unit>) :
    MapWrapper.OnCompleteListener {
    override fun onComplete() {
        // Must fire at most once, because resuming a continuation twice is an error.
        continuation.resume(Unit)
    }
}
