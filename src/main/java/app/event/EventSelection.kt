package app.event

import android.app.Application
import android.content.res.ColorStateList
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.preferences.AppPreferences
import app.ui.formatPattern
import com.mylaps.eventapp.fivekada.R
import androidx.core.content.ContextCompat
import com.bugsnag.android.Bugsnag
import globalcache.FeatureFlagStore
import nu.veldezo.event_core.data.model.DynamicOverlayData
import nu.veldezo.event_core.data.model.Event

/**
 * Keeps track of the currently selected event.
 */
@Suppress("ObjectPropertyName")
object EventSelection {

    /**
     * Must be assigned before either colour getter falls back to resources; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var context: Application

    /**
     * The app ID, reported with the event metadata
     */
    var appId: Long? = null

    /** [appId] under the name the application sets. */
    var eventId: Long?
        @JvmStatic get() = appId
        set(value) {
            appId = value
        }

    /**
     * Only this object writes the selection; others observe the read-only LiveData below.
     */
    private val selectedEventData = MutableLiveData<Event?>(null)
    @JvmField
    val selectedEventLive: LiveData<Event?> = selectedEventData

    /**
     * Falls back to the persisted id when no event is loaded in memory; -1 means none is selected.
     */
    @JvmStatic
    fun getSelectedEventId(): Long {
        return selectedEventLive.value?.id
            ?: AppPreferences.defaultPreferences.getLong(
                "selected_event_id",
                -1
            ).takeIf { it != -1L } ?: -1
    }

    /**
     * Property form of [getSelectedEventId] and [hasSelectedEvent], as Kotlin callers read them.
     */
    val selectedEventId: Long
        @JvmName("selectedEventId") get() = getSelectedEventId()

    /** [getSelectedEventId] under the name MainViewModel calls. */
    fun getEvent(): Long = getSelectedEventId()

    val hasSelectedEvent: Boolean
        get() = hasSelectedEvent()

    fun getSelectedEventLogoUrl(): String? {
        return selectedEventLive.value?.logo_url
    }

    /** The selected event's logo, the image a notification without its own shows. */
    val selectedEventName: String? get() = getSelectedEventLogoUrl()

    /**
     * Returns an empty string, not null, when nothing is selected.
     */
    @JvmStatic
    fun getEventName(): String {
        return selectedEventLive.value?.name ?: ""
    }

    val eventName: String
        @JvmName("eventName") get() = getEventName()

    /** [hasSelectedEvent] as the profile container asks it: an event profile rather than the global one. */
    @JvmStatic
    fun isEventMode(): Boolean = hasSelectedEvent()

    @JvmStatic
    fun hasSelectedEvent(): Boolean {
        return getSelectedEventId() != -1L
    }

    /**
     * True when nothing is selected, since a null id never equals eventId.
     */
    fun isNotSelected(eventId: Long): Boolean =
        selectedEventLive.value?.id != eventId

    /**
     * Color.parseColor throws IllegalArgumentException on a malformed colour string; only a null
     * colour falls back to the resource.
     */
    @JvmStatic
    fun getPrimaryColor(): Int =
        selectedEventLive.value?.color_primary?.let(Color::parseColor)
            ?: ContextCompat.getColor(context, R.color.colorPrimary)

    @JvmStatic
    fun getPrimaryColorStateList(): ColorStateList =
        ColorStateList.valueOf(getPrimaryColor())

    /** The primary colour and its state list as the filter rows read them. */
    @JvmStatic
    fun getSelectedEventPrimaryColor(): Int = getPrimaryColor()

    @JvmStatic
    fun getSelectedEventColorStateList(): ColorStateList = getPrimaryColorStateList()

    @JvmStatic
    fun getSecondaryColor(): Int =
        selectedEventLive.value?.color_secondary?.let(Color::parseColor)
            ?: ContextCompat.getColor(context, R.color.colorAccent)

    @JvmStatic
    fun getSecondaryColorStateList(): ColorStateList =
        ColorStateList.valueOf(getSecondaryColor())

    @JvmStatic
    /**
     * Property forms of the colour getters, as Kotlin callers read them.
     */
    val primaryColor: Int
        @JvmStatic @JvmName("primaryColor") get() = getPrimaryColor()

    val primaryColorStateList: ColorStateList
        @JvmStatic @JvmName("primaryColorStateList") get() = getPrimaryColorStateList()

    val secondaryColor: Int
        @JvmStatic @JvmName("secondaryColor") get() = getSecondaryColor()

    val secondaryColorStateList: ColorStateList
        @JvmStatic @JvmName("secondaryColorStateList") get() = getSecondaryColorStateList()

    /** Text and icon buttons take the event's primary colour. */
    val buttonColorStateList: ColorStateList
        @JvmStatic @JvmName("buttonColorStateList") get() = getPrimaryColorStateList()

    val dynamicOverlayData: DynamicOverlayData
        @JvmStatic @JvmName("dynamicOverlayData") get() = getDynamicOverlayData()

    // The same two as calls, as the selfie overlays' holders make them (JVM names apart from the getters above).
    @JvmName("primaryColorStateListOf")
    fun primaryColorStateList(): ColorStateList = getPrimaryColorStateList()

    @JvmName("dynamicOverlayDataOf")
    fun dynamicOverlayData(): DynamicOverlayData = getDynamicOverlayData()

    /**
     * The selection as its readers and the events overview (which clears it) use it.
     */
    val selectedEvent: MutableLiveData<Event?>
        get() = selectedEventData

    /** [getDynamicOverlayData] under the name the participant detail's share button reads it by. */
    @JvmStatic
    fun getShareResultTarget(): DynamicOverlayData = getDynamicOverlayData()

    fun getDynamicOverlayData(): DynamicOverlayData {
        return selectedEventLive.value?.selfie_overlay_type?.data
            ?: DynamicOverlayData.TracxOverlay
    }

    /**
     * Selects an event and attaches event-related information to Bugsnag error reports.
     *
     * @param event The event to select.
     */
    fun selectEvent(event: Event) {
        // Reselecting the current event does nothing, so stored races and crash metadata are
        // rebuilt only on a change.
        if (EventSelection.isNotSelected(event.id)) {
            // If the event has changed, reset the last viewed race
            val lastId = AppPreferences.selectedEventId
            // The in-memory selection starts null, so the persisted id decides whether the last
            // viewed race, ranking race and ranking are reset.
            if (lastId == null || lastId != event.id) {
                AppPreferences.setLastViewedRace(null)
                AppPreferences.saveLastViewedRankingRace(null)
                AppPreferences.saveLastViewedRanking(null)
            }

            // Update globally accessible flags
            FeatureFlagStore.enabledFeatures.apply {
                // Cleared first so features of the previous event do not linger.
                clear()
                addAll(event.features)
            }

            AppPreferences.selectedEventId = event.id
            selectedEventData.value = event

            // Drop the previous event's section before adding the new one, so no stale keys
            // remain.
            Bugsnag.clearMetadata("Event")

            // A null date_from gives a null date entry; an unset appId becomes the string "null".
            val metadata = mapOf(
                "id" to event.id,
                "name" to event.name,
                "city" to event.city,
                "country" to event.country.name,
                "date" to event.date_from?.formatPattern("dd-MM-yyyy"),
                "app_id" to appId.toString(),
            )

            // Store the section and notify the state observers of every added entry
            Bugsnag.addMetadata("Event", metadata)
        }
    }
}
