/*
 * Resumes a cancellable coroutine with the MapWrapper a map event delivers; a continuation accepts
 * only one resume.
 */
package timetable

import app.maps.MapEventListener
import app.maps.MapWrapper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class EventForwarder(private val continuation: CancellableContinuation<MapWrapper>) : MapEventListener {

    override fun onEvent(event: MapWrapper) = continuation.resume(event)
}
