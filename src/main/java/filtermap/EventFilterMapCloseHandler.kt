package filtermap

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import app.maps.a_2

class EventFilterMapCloseHandler(private val continuation: Continuation<Unit>) : a_2.d_2 {
    override fun a() {
        // A continuation may be resumed only once; a second call throws IllegalStateException.
        continuation.resume(Unit)
    }
}
