/*
 * Navigates from the events overview to the country list by passing that action id to the
 * fragment's tracker.
 */
package mireria

import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment

// ========================== Country List Action ==========================

class ShowCountryListAction(private val fragment: MireRiaFragment) : () -> Unit {
    override fun invoke() {
        fragment.tracker.navigate(R.id.action_events_overview_to_countryListFragment)
    }
}
