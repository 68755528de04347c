package filtermap

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import app.maps.a_2
import app.maps.b_2

// Resumes the waiting coroutine with the map once it is ready.
class EventFilterMapResultHandler(private val continuation: CancellableContinuation<a_2>) : b_2 {
    override fun a(map: a_2) {
        // A continuation may be resumed only once; a second call throws IllegalStateException.
        continuation.resume(map)
    }
}
