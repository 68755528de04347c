package nu.veldezo.event_core.data.model

/** The screen a button filter option opens. */
enum class FilterScreenType {
    LOCATIONS,
    OPTIONS
}
