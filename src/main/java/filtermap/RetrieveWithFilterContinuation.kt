/*
 * Loads events for a filter: the filter's fields go into a map that Moshi turns into JSON, the
 * repository is queried with it, and any returned page replaces the current list.
 */
package filtermap

import app.ext.apiCall
import app.ext.dataOrNull
import app.event.model.EventFilter
import app.navigation.ViewUtils.setEmptyList
import app.repository.retrieveAllWithFilter
import com.squareup.moshi.Types
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapViewModel

internal suspend fun EventsFilterMapViewModel.retrieveWithFilter(filter: EventFilter?) {
    // A Map<String, Any> type token lets Moshi build an adapter for a map with mixed value types.
    val token =
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java,
        )
    // A null filter gives null options.
    val options =
        filter?.run {
            mapOf(
                "query" to query,
                "sport" to sports,
                "date" to date?.dates,
                "country" to country,
                "distance" to distances,
                "state" to states,
                "radius" to radius,
                "sort_by" to sortBy,
                "sort_desc" to sortDescending,
            ).run(eventRepository.moshi.adapter<Map<*, *>>(token)::toJson)
        }

    dataOrNull(apiCall { eventRepository.retrieveAllWithFilter(options) })?.let { page ->
        setEmptyList(eventsMutable)
        // The page counts as background only when a non-null filter has no active criteria; a null
        // filter compares null with false and gives false.
        processPage(page, isBackground = filter?.hasActiveFilter() == false)
    }
}
