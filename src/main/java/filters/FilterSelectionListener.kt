package filters

import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterKey

/**
 * Hands the filter sheet's row changes to its view model, which writes them back as the stored
 * `event_filter` that the events map reads.
 */
class FilterSelectionListener(private val fragment: EventFilterBottomSheetFragment) : (EventFilterKey, Any?) -> Unit {

    override fun invoke(key: EventFilterKey, value: Any?) {
        fragment.filterViewModel.select(key, value)
    }

    /** Reset: every row cleared. */
    fun clear() {
        fragment.filterViewModel.clear()
    }
}
