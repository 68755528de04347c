package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Runtime permission checks the map screens make before showing the user's location. */
object PermissionUtils {

    /** Whether fine or coarse location has been granted. */
    fun hasLocationPermission(context: Context): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).any {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }

    /** Stops the location updates a map screen started, when its view goes. */
    fun cleanUp(context: Context) = location.LocationHelper.reset(context)
}
