package app.filter

import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

/** One row of the event filter sheet: its key and the filter's current value for it (null when unset). */
data class FilterItem(
    @JvmField val key: EventFilterKey,
    @JvmField val value: Any?
)
