/*
 * Animates the camera to fit the given bounds, using the second and third arguments as width and
 * height with 24 dp padding; it does nothing while googleMap is null.
 */
package filtermap

import androidx.fragment.app.FragmentContainerView
import com.google.android.gms.maps.model.LatLngBounds
import app.ext.dpToPx
import com.google.android.gms.maps.CameraUpdateFactory
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment

internal class MapFitBoundsAction(
    private val fragment: EventsFilterMapFragment,
    private val bounds: LatLngBounds,
) : Function3<FragmentContainerView, Int, Int, Unit> {
    override fun invoke(view: FragmentContainerView, ml: Int, mt: Int) {
        fragment.googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, ml, mt, 24.dpToPx()))
    }
}
