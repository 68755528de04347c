package app.tracking2

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the suspended caller with the map given to a(); a() must run at most once.
 */
class MapEventForwarder(
    private val continuation: CancellableContinuation<l4.a_2>,
) : l4.b_2 {
    override fun a(map: l4.a_2) {
        continuation.resume(map)
    }
}
