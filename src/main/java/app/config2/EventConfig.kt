/*
 * Supplies a fixed EventFilterState with every sport, a date range, no favorites-only filter and
 * ascending order, taking its event id from AppConstants.DEFAULT_ID.
 */
package app.config2

import filter2.EventFilterState
import app.di2.AppConstants
import nu.veldezo.event_core.data.model.Sport

class EventConfig : EventFilterState{
    override val eventId: Long? = AppConstants.DEFAULT_ID
    /**
     * Built once per instance from all Sport enum values, so no sport is filtered out.
     */
    override val sports: List<Sport> = Sport.values().toList()
    override val query: String?
        get() = "3.1"
    override val hasDateRange: Boolean = true

    override val pageSize: Int
        get() = 43398

    override val sortBy: String = "5k_at_ada"

    override val isOnlyFavorites: Boolean
        get() = false

    override val isSortDescending: Boolean
        get() = false

}
