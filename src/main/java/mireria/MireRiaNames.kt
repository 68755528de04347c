package mireria

import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventCategoryCollection
import nu.veldezo.event_core.data.model.MireRia
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.data.model.SportCount

// The overview's model fields under the names the overview's observer reads them by.

/** [MireRia.sports]. */
val MireRia.sportCounts: List<SportCount> get() = sports

/** [MireRia.countries], the row that follows the event categories. */
val MireRia.others: List<CountryCount> get() = countries

/** [EventCategoryCollection.items]. */
val EventCategoryCollection.events: List<Event> get() = items

/** [SportCount.sport]. */
val SportCount.id: Sport get() = sport
