/*
 * Resumes a suspended coroutine once the map has finished loading, so the caller can wait for that
 * moment.
 */
package filtermap

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import com.google.android.gms.maps.GoogleMap

class EventFilterMapCloseHandler(private val continuation: Continuation<Unit>) : GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
        continuation.resume(Unit)
    }
}
