package app.share

import android.content.Context
import kotlinx.coroutines.CancellableContinuation
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import event.map.MapHolder
import kotlin.coroutines.resume

class MapReadyCallback(private val continuation: CancellableContinuation<GoogleMap>?) : OnMapReadyCallback {
    private var holder: MapHolder? = null
    private var onReady: (() -> Unit)? = null

    /**
     * For the explore header's race map: the ready map is kept on [holder], then [onReady] draws
     * on it.
     */
    constructor(context: Context, holder: MapHolder, onReady: () -> Unit) : this(null) {
        this.holder = holder
        this.onReady = onReady
    }

    override fun onMapReady(p0: GoogleMap) {
        holder?.map = p0
        onReady?.invoke()
        // Resumes the waiting coroutine with the given object; a second resume throws.
        continuation?.resume(p0)
    }
}
