package nu.veldezo.event_core.data.model

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.mylaps.eventapp.fivekada.R
import com.squareup.moshi.Json

/**
 * Sport of an event or race. Unknown keys are read as UNKNOWN (see the Moshi setup); Room stores
 * the constant name. speedDifferenceThreshold is the largest rise in speed (m/s) that a GPS
 * passing may show over the last one.
 */
enum class Sport(
    val key: String,
    @StringRes val nameRes: Int,
    @DrawableRes val iconRes: Int,
    @ColorRes val colorRes: Int,
    val speedDifferenceThreshold: Double
) {
    @Json(name = "running") RUNNING("running", R.string.sport_running, R.drawable.ic_sport, R.color.sport_running, 3.0),
    @Json(name = "cycling") CYCLING("cycling", R.string.sport_cycling, R.drawable.ic_sport, R.color.sport_cycling, 8.0),
    @Json(name = "triathlon") TRIATHLON("triathlon", R.string.sport_triathlon, R.drawable.ic_sport, R.color.sport_triathlon, 8.0),
    @Json(name = "walking") WALKING("walking", R.string.sport_walking, R.drawable.ic_sport, R.color.sport_walking, 2.0),
    @Json(name = "ice_skating") ICE_SKATING("ice_skating", R.string.sport_ice_skating, R.drawable.ic_sport, R.color.sport_ice_skating, 6.0),
    @Json(name = "inline_skating") INLINE_SKATING("inline_skating", R.string.sport_inline_skating, R.drawable.ic_sport, R.color.sport_inline_skating, 6.0),
    @Json(name = "obstacle_run") OBSTACLE_RUN("obstacle_run", R.string.sport_obstacle_run, R.drawable.ic_sport, R.color.sport_obstacle_run, 3.0),
    @Json(name = "biathlon") BIATHLON("biathlon", R.string.sport_biathlon, R.drawable.ic_sport, R.color.sport_biathlon, 4.0),
    @Json(name = "swimming") SWIMMING("swimming", R.string.sport_swimming, R.drawable.ic_sport, R.color.sport_swimming, 1.0),
    @Json(name = "unknown") UNKNOWN("unknown", R.string.sport_unknown, R.drawable.ic_sport, R.color.sport_unknown, 8.0);

    fun getColor(context: Context): Int = ContextCompat.getColor(context, colorRes)
}
