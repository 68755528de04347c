/*
 * Receives each location fix as a plain function and pans the fragment's map camera to that fix's
 * latitude and longitude.
 */
package app.tracking2

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.feature.tracking.TrackingMapFragment

class LocationUpdateListener(
    private val fragment: TrackingMapFragment
) : (Location) -> Unit {
    override fun invoke(location: Location) {
        // When googleMap is still null, the fix is dropped and the camera does not move.
        fragment.googleMap?.animateCamera(
            com.google.android.gms.maps.CameraUpdateFactory.newLatLng(
                LatLng(
                    location.latitude,
                    location.longitude
                )
            )
        )
    }
}
