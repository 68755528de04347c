package app.eventdetail

/** The show-on-map button's name for the direction from the detail sheet to the filter map. */
typealias EventDetailAction = ActionEventDetailBottomSheetFragmentToEventsFilterMapFragment
