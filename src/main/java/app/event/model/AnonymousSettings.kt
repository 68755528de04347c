/*
 * Pairs an event id with that event's settings.
 */
package app.event.model

import nu.veldezo.event_core.data.model.EventSettings

data class AnonymousSettings(
    val eventId: Long,
    val settings: EventSettings
)
