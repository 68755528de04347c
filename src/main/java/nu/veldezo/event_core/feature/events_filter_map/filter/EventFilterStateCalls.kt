package nu.veldezo.event_core.feature.events_filter_map.filter

import filter2.EventFilterState
import nu.veldezo.event_core.data.model.Sport

/** [EventFilterState.sports] and [EventFilterState.isSortDescending] in the call form the filter sheet uses. */
fun EventFilterState.getSports(): List<Sport>? = sports

fun EventFilterState.isSortDescending(): Boolean = isSortDescending
