package nu.veldezo.event_core.feature.events_filter_map.filter

/** The rows of the event filter sheet, in the order the sheet shows them. */
enum class EventFilterKey {
    SPORT,
    DATE,
    COUNTRY,
    DISTANCE,
    STATE
}
