package app.category

import nu.veldezo.event_core.data.model.EventCategory

/**
 * Pairs a category with a count.
 */
data class ShowAllItem(
    val category: EventCategory,
    val count: Int,
)
