package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import permissions.PermissionUtils

/**
 * The user's location for the map screens, from the fused location provider: one fix on request, or
 * repeated fixes into [currentLocation] until [reset]. Without a location permission nothing is asked.
 */
object LocationHelper {

    private val mutableCurrentLocation = MutableLiveData<Location>()

    @JvmField
    val currentLocation: LiveData<Location> = mutableCurrentLocation

    /** [currentLocation] under the name the POI sheet's close reads it by. */
    val state: LiveData<Location> get() = currentLocation

    private var updates: LocationCallback? = null

    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean = PermissionUtils.hasLocationPermission(context)

    /** One current fix, handed to [onLocation] when the provider has one. */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun requestLocation(context: Context, onLocation: (Location) -> Unit) {
        if (!hasLocationPermission(context)) return
        LocationServices.getFusedLocationProviderClient(context)
            .getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, null)
            .addOnSuccessListener { location -> location?.let(onLocation) }
    }

    /** Fixes every [intervalMillis] into [currentLocation], replacing any updates already running. */
    @JvmStatic
    @SuppressLint("MissingPermission")
    fun startLocationUpdates(context: Context, intervalMillis: Long) {
        if (!hasLocationPermission(context)) return
        reset(context)
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                result.lastLocation?.let { mutableCurrentLocation.value = it }
            }
        }
        updates = callback
        LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(
            LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, intervalMillis).build(),
            callback,
            Looper.getMainLooper(),
        )
    }

    /** Stops the updates that [startLocationUpdates] began. */
    @JvmStatic
    fun reset(context: Context) {
        updates?.let { LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(it) }
        updates = null
    }
}
