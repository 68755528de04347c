package nu.veldezo.event_core.feature.events_filter_map.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.filter.FilterItem
import country.Country
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import email.EmailHelper
import loading.LoadingState
import loading.MutableLoadingState
import app.event.model.EventFilter
import viewmodel.BaseViewModel

class EventFilterViewModel(
    private val container: EmailHelper
) : BaseViewModel() {

    private val loadingMutable = MutableLoadingState<Boolean>()
    val loading2: LoadingState<Boolean> = loadingMutable

    /**
     * The stored filter is forwarded as is. The DAO source is only active while this LiveData has
     * active observers.
     */
    val filter: LiveData<EventFilter?> = MediatorLiveData<EventFilter?>().apply {
        addSource(container.participantDao.getFilter()) {
            value = it
        }
    }

    /** The sheet's rows, in the order it shows them, each with the stored filter's value for its key. */
    val filterRows: LiveData<List<FilterItem>?> = filter.map { stored ->
        val filter = stored ?: EventFilter()
        listOf(
            FilterItem(EventFilterKey.SPORT, filter.sports),
            FilterItem(EventFilterKey.DATE, filter.date),
            FilterItem(EventFilterKey.COUNTRY, filter.country),
            FilterItem(EventFilterKey.DISTANCE, filter.distances),
            FilterItem(EventFilterKey.STATE, filter.states)
        )
    }

    /** The filter as last written by this sheet, ahead of the stored one coming back. */
    private var pending: EventFilter? = null

    /** Writes the filter with the row of [key] set to [value] (null clears it) back as `event_filter`. */
    @Suppress("UNCHECKED_CAST")
    fun select(key: EventFilterKey, value: Any?) {
        val current = pending ?: filter.value ?: EventFilter()
        store(
            when (key) {
                EventFilterKey.SPORT -> current.copy(sport = (value as List<Sport>?)?.ifEmpty { null })
                EventFilterKey.DATE -> current.copy(date = value as DateRange?)
                EventFilterKey.COUNTRY -> current.copy(country = value as Country?)
                EventFilterKey.DISTANCE -> current.copy(distance = value as List<Int>?)
                EventFilterKey.STATE -> current.copy(state = value as List<RaceState>?)
            }
        )
    }

    /** Reset: every row of the sheet cleared; the search text, radius and sort stay. */
    fun clear() {
        val current = pending ?: filter.value ?: EventFilter()
        store(current.copy(sport = null, date = null, country = null, distance = null, state = null))
    }

    private fun store(filter: EventFilter) {
        pending = filter
        viewModelScope.launch { container.participantDao.insert(filter) }
    }
}
