package nu.veldezo.event_core.data.model

import com.google.android.gms.maps.model.LatLng
import com.squareup.moshi.JsonClass
import country.Country
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import nu.veldezo.event_core.global.Feature
import app.ui.formatDateTime

/**
 * Fields with defaults (all_sports, is_favorite, features) take those values when the key is
 * missing from the JSON. Non-null fields without a default must be present.
 */
@JsonClass(generateAdapter = true)
data class Event(
    val id: Long,
    @JvmField
    val name: String,

    val image_url: String?,
    val logo_url: String?,

    val timeline_welcome_image_url: String?,
    val timeline_welcome_title: String?,
    val timeline_welcome_text: String?,
    val tracking_image_url: String?,
    val live_tracking_title: String?,
    val live_tracking_text: String?,
    val date_from: ZonedDateTime?,

    val color_primary: String?,
    val color_secondary: String?,
    val city: String,
    val country: Country,
    val latitude: Double?,
    val longitude: Double?,
    val description: String?,
    val all_sports: List<Sport> = emptyList(),
    val state: RaceState,

    val register_url: String?,
    @JvmField
    val website: String?,
    val active_runner_count: Int?,
    @JvmField
    val application: Application?,

    val is_favorite: Boolean = false,
    val privacy_policy_url: String?,
    val terms_conditions_url: String?,

    val selfie_overlay_type: DynamicOverlayType?,

    val features: List<Feature> = listOf(
        Feature.LIVE_TRACKING,
        Feature.RANKINGS
    )
) {
    /** [is_favorite] under the name the screens read. */
    val isFavourite: Boolean get() = is_favorite

    /** The id and sports under the names the event screens read. */
    @JvmField
    val eventId: Long = id

    val allSports: List<Sport>
        get() = all_sports

    val imageUrl: String?
        get() = image_url

    val logoUrl: String?
        get() = logo_url

    val isFavorite: Boolean
        get() = is_favorite

    /** The detail sheet's names for the start date, sign-up link and live runner count. */
    val dateFrom: ZonedDateTime? get() = date_from
    @JvmField val registerUrl: String? = register_url
    val activeRunnerCount: Int? get() = active_runner_count

    /** The settings screen's names for the event's legal links. */
    val termsConditionsUrl: String? get() = terms_conditions_url
    val privacyPolicyUrl: String? get() = privacy_policy_url

    /** The overlay texts and images under the names the lambda groups' image-overlay case reads. */
    val timelineWelcomeImageUrl: String? get() = timeline_welcome_image_url
    val timelineWelcomeTitle: String? get() = timeline_welcome_title
    val timelineWelcomeText: String? get() = timeline_welcome_text
    val trackingImageUrl: String? get() = tracking_image_url
    val liveTrackingTitle: String? get() = live_tracking_title
    val liveTrackingText: String? get() = live_tracking_text

    /** [is_favorite] as the saved-events count reads it from Java. */
    @JvmField
    val saved: Boolean = is_favorite

    /**
     * Returns an empty string rather than null when date_from is absent.
     */
    fun formatDateFrom(): String {
        return date_from?.formatDateTime(FormatStyle.MEDIUM)
            .orEmpty()
    }

    /** The fields the Java DAO reads through getters, and [getLatLng] as the detail sheet's map reads it. */
    fun getName(): String = name
    fun getWebsite(): String? = website
    fun getApplication(): Application? = application
    fun getLocation(): LatLng? = getLatLng()

    /** Where the events map puts the event's marker: its coordinates, 0 where one is missing. */
    fun getEventLocation(): LatLng = LatLng(latitude ?: 0.0, longitude ?: 0.0)

    fun getLatLng(): LatLng? {
        // Only when both coordinates are present
        return if ((latitude == null || longitude == null)) null
        else LatLng(latitude, longitude)
    }
}
