package filter2

import nu.veldezo.event_core.data.model.Sport

/**
 * Nullable fields such as query, sports and eventId must be handled when absent.
 */
interface EventFilterState {
    val query: String?
    val pageSize: Int
    val isOnlyFavorites: Boolean
    val sortBy: String
    val isSortDescending: Boolean
    val sports: List<Sport>?
    val hasDateRange: Boolean

    /** [hasDateRange] in the call form the application uses. */
    fun hasDateRange(): Boolean = hasDateRange
    val eventId: Long?

    /** The app's own id, the id its events name as their application: the configured event id. */
    val applicationId: Long? get() = eventId
}

/** [EventFilterState.isOnlyFavorites] in the call form MainActivity uses. */
fun EventFilterState.isOnlyFavorites(): Boolean = isOnlyFavorites
