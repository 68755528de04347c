package app.share

import app.maps.a_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class MapCancelCallback(private val continuation: Continuation<Unit>) : a_2.d_2 {
    override fun a() {
        // Resumes the suspended caller with Unit; a second resume throws.
        continuation.resume(Unit)
    }
}
