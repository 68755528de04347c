package nu.veldezo.event_core.data.model

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import android.content.Context
import app.navigation.ViewUtils
import com.google.maps.android.SphericalUtil

/** A point of interest along a race course. */
@JsonClass(generateAdapter = true)
@Parcelize
data class Poi(
    @JvmField val id: Long,
    @JvmField val icon: Icon?,
    @JvmField val name: String,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val address: String? = null
) : Parcelable {
    fun getLatLng() = LatLng(latitude, longitude)

    /** The distance from the given location to this POI, in the chosen unit. */
    fun formatDistance(context: Context, from: LatLng): String =
        ViewUtils.formatDistance(SphericalUtil.computeDistanceBetween(from, getLatLng()), context, true, 1)

    companion object {
        /** [formatDistance] in the form the map's Java observer calls; the unit and the default mask are unused. */
        @JvmStatic
        fun getDistanceText(poi: Poi, context: Context, location: LatLng, unit: Any?, defaults: Int): String =
            poi.formatDistance(context, location)
    }
}
