package app.eventdetail

import androidx.navigation.NavDirections
import nu.veldezo.event_core.data.model.EventFilterPreset

/** The show-on-map button's name for the direction from the detail sheet to the filter map. */
class EventDetailAction(filterPreset: EventFilterPreset?, eventId: Long) :
    NavDirections by ActionEventDetailBottomSheetFragmentToEventsFilterMapFragment(filterPreset, eventId)
