package app.share

import kotlinx.coroutines.CancellableContinuation
import app.maps.a_2
import app.maps.b_2
import kotlin.coroutines.resume

class MapReadyCallback(private val continuation: CancellableContinuation<a_2>) : b_2 {
    override fun a(p0: a_2) {
        // Resumes the waiting coroutine with the given object; a second resume throws.
        continuation.resume(p0)
    }
}
