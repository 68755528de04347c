package app.eventdetail

import app.maps.MapWrapper
import maps.MapWrapperCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

// Resumes the waiting coroutine with the delivered map
class CallbackForwarder(private val target: CancellableContinuation<MapWrapper>) :
    MapWrapperCallback {
    override fun dispatch(mapWrapper: MapWrapper) {
        // Resume at most once; a second dispatch throws IllegalStateException.
        target.resume(mapWrapper)
    }
}
