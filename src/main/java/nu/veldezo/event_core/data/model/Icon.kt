/*
 * Maps the icon names the server sends to drawable resources shown in the app.
 */
package nu.veldezo.event_core.data.model

import androidx.annotation.DrawableRes
import com.mylaps.eventapp.fivekada.R
import com.squareup.moshi.Json

/** Icons the server names for points of interest, shortcuts, buttons and timetable items. */
enum class Icon(@DrawableRes val imageRes: Int) {
    @Json(name = "start") START(R.drawable.ic_poi),
    @Json(name = "finish") FINISH(R.drawable.ic_poi),
    @Json(name = "split") SPLIT(R.drawable.ic_poi),
    @Json(name = "water") WATER(R.drawable.ic_poi),
    @Json(name = "first_aid") FIRST_AID(R.drawable.ic_poi),
    @Json(name = "toilet") TOILET(R.drawable.ic_poi),
    @Json(name = "parking") PARKING(R.drawable.ic_poi),
    @Json(name = "info") INFO(R.drawable.ic_poi),
    @Json(name = "general_social") GENERAL_SOCIAL(R.drawable.ic_poi)
}
