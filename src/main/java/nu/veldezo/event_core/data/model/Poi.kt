package nu.veldezo.event_core.data.model

import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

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
}
