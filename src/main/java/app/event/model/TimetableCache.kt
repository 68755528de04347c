package app.event.model

import nu.veldezo.event_core.data.model.TimetableItem

/**
 * Pairs a list of timetable items with one raceId. Two caches are equal when both fields match.
 */
data class TimetableCache(
    val raceId: Long,
    val items: List<TimetableItem>,
) {
    /** The name the timetable screen reads [items] by. */
    val timetable: List<TimetableItem> get() = items
}
