package nu.veldezo.event_core.data.model

import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's settings for one event: role, linked start number, newsletter, and which push
 * updates are on (general: the "general" channel; liveTracking: the "live_tracking" channel).
 */
@JsonClass(generateAdapter = true)
data class EventSettings(
    @JvmField @Json(name = "event_id") val eventId: Long? = null,
    @JvmField val role: ProfileRole?,
    @JvmField val name: String?,
    @JvmField @Json(name = "start_number") val startNumber: String? = null,
    @JvmField val newsletter: Boolean = false,
    @JvmField @Json(name = "next_ranking") val nextRanking: Boolean,
    @JvmField @Json(name = "general_updates") val general: Boolean,
    @JvmField @Json(name = "live_tracking_updates") val liveTracking: Boolean,
    @JvmField @Json(name = "latest_finish") val latestFinish: Boolean = false,
    @JvmField @Json(name = "gps_enabled") val gpsTrackingEnabled: Boolean = false
) {
    /** The event these settings belong to; a profile loaded without an event has none. */
    val id: Long?
        get() = eventId

    @JvmField
    val generalUpdates: Boolean = general

    /** [newsletter] under the name the profile container reads it by. */
    @JvmField
    val newsletterSubscribed: Boolean = newsletter

    /** [liveTracking] under the name the main shell reports it by. */
    @JvmField
    val trackingUpdates: Boolean = liveTracking
    val liveTrackingUpdates get() = liveTracking
    val useGps get() = gpsTrackingEnabled

    /** Set once the profile was set up for the event (its role chosen in the profile set-up). */
    val onboardKey get() = role

    fun isGeneralChannelEnabled(manager: NotificationManagerCompat) = manager.isChannelEnabled("general")

    fun isLiveTrackingChannelEnabled(manager: NotificationManagerCompat) = manager.isChannelEnabled("live_tracking")

    /** A channel is off when the user set it to no importance; a missing one follows the app. */
    private fun NotificationManagerCompat.isChannelEnabled(channelId: String): Boolean {
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = getNotificationChannel(channelId)
            if (channel != null) return channel.importance != NotificationManager.IMPORTANCE_NONE
        }
        return areNotificationsEnabled()
    }
}
