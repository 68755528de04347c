package app.service

import com.google.android.gms.maps.model.LatLng
import nu.veldezo.event_core.util.LocationUtils

/** The point as a [android.location.Location], as the GPS start measures its distance to the first loop. */
fun LatLng.toLocation() = LocationUtils.toLocation(this)
