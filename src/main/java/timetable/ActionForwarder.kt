/*
 * Resumes a suspended coroutine with Unit when the map reports an action.
 */
package timetable

import app.maps.MapWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ActionForwarder(private val continuation: Continuation<Unit>) : MapWrapper.ActionListener {

    override fun onAction() = continuation.resume(Unit)
}
