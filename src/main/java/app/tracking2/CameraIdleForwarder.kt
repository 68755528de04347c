package app.tracking2

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine when a() is called; a second call would throw.
 */
class CameraIdleForwarder(
    private val continuation: Continuation<Unit>,
) : l4.a_2.d_2 {
    override fun a() {
        continuation.resume(Unit)
    }
}
