package nu.veldezo.event_core.data.model

/** How a filter option is edited; the ordinal is the RecyclerView view type. */
enum class FilterType {
    TEXT_INPUT,
    TEXT_PICKER,
    DATE_PICKER,
    RANGE_SLIDER,
    SLIDER,
    TOGGLE,
    BUTTON
}
