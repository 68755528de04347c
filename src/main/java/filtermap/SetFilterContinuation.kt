/*
 * Stores the filter through the container's DAO cast to ParticipantDao; a null filter stores a
 * default EventFilter.
 */
package filtermap

import app.cache.dao.ParticipantDao
import app.event.model.EventFilter
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapViewModel

internal suspend fun EventsFilterMapViewModel.setFilter(filter: EventFilter?) {
    (container.dao as ParticipantDao).insert(filter ?: EventFilter())
}
