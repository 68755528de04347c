package app.adapter

import app.events.list.EventsAdapter
import nu.veldezo.event_core.data.model.Event

/**
 * The global profile's list of my events: the events list's cards with their favourite button, tapped to open the
 * event, and with no next page to load.
 */
fun ProfileAdapter(
    onItemTapped: (event: Event) -> Unit,
    onTrackEvent: ((event: Event) -> Unit)?,
    onLoadNext: (() -> Unit)?,
) = EventsAdapter(true, onItemTapped, onTrackEvent, onLoadNext ?: {})
