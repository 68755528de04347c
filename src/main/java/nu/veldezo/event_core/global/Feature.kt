/*
 * Enumerates features with display titles and, except UNKNOWN, Moshi JSON names; applyIfEnabled
 * runs its block only when FeatureFlagStore reports that feature enabled, asked afresh on every
 * call.
 */
package nu.veldezo.event_core.global

import com.squareup.moshi.Json
import globalcache.FeatureFlagStore

enum class Feature(val title: String) {
    @Json(name = "live_tracking")
    LIVE_TRACKING("LiveTracking"),

    @Json(name = "rankings")
    RANKINGS("Rankings"),

    @Json(name = "gps_tracking")
    GPS_TRACKING("GPS tracking"),

    UNKNOWN("Unknown feature");

    fun applyIfEnabled(block: () -> Unit) {
        if (isEnabled) {
            block.invoke()
        }
    }

    private val isEnabled: Boolean
        get() = FeatureFlagStore.isEnabled(this)
}
