/*
 * Base for a lifecycle-aware service that turns fused location updates into timeline passings. The
 * callback casts the service to GpsTrackingService and reads and writes its shared state: tracking
 * id, last location, total distance and last GPS passing. Accurate fixes add to the running
 * distance and are checked against timelines. A match either launches a passing send or goes to
 * timeline handling.
 */
package app.tracking

import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.gps.LastGpsPassing
import app.ui.currentTime
import app.util.accuracyOf
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.launch
import timber.log.Timber
import nu.veldezo.event_core.gps_tracking.GpsTrackingService

abstract class LocationTrackingBase : LifecycleService() {
    /**
     * Built on first access, so the client is only created from applicationContext when it is
     * needed.
     */
    val fusedLocationClient = lazy {
        LocationServices.getFusedLocationProviderClient(applicationContext)
    }

    /**
     * The service's lifecycle, as GpsTrackingService marks it started on bind.
     */
    val lifecycleRegistry: LifecycleRegistry get() = lifecycle as LifecycleRegistry

    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult.lastLocation?.let { location ->
                val service = this@LocationTrackingBase as GpsTrackingService

                // -1 means tracking has no id yet; locations are ignored until then
                service.trackingId.takeIf { it != -1L }?.let { trackingId ->
                    if (accuracyOf(location) <= 250f) {
                        val lastLocation = service.lastLocation
                        val time = currentTime()
                        if (lastLocation != null) {
                            // Distance only grows between consecutive accepted fixes, because a
                            // rejected fix sets lastLocation to null and the next gap is skipped.
                            service.totalDistance += location.distanceTo(lastLocation).toDouble()
                        }
                        val loop = service.timelineValidator.findTimeline(
                            location,
                            time,
                            service.lastGpsPassing,
                            service.totalDistance
                        )
                        if (loop != null) {
                            Timber.d("Timeline ${loop.name} found. Sending passing.")
                            if (loop.sendsPassing) {
                                // The new passing stores the loop, its time and the previous
                                // passing advanced by both, before the send is launched.
                                service.lastGpsPassing =
                                    LastGpsPassing(loop, time, service.lastGpsPassing.advance(loop, time))
                                // Sending runs as a coroutine in the service's lifecycle scope, so
                                // the callback returns without waiting for it.
                                service.lifecycleScope.launch {
                                    service.sendPassing(loop, trackingId, time)
                                }
                            } else {
                                service.handleTimeline(loop)
                            }
                        }
                        service.lastLocation = location
                    } else {
                        Timber.d("Accuracy exceeded 250.0. Ignoring location.")
                        // Clearing the last location keeps the distance from bridging a jump
                        // across an inaccurate fix.
                        service.lastLocation = null
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
