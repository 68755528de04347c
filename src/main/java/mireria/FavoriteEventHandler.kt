/*
 * Toggles an event's favourite state on the fragment's main view model, passing the fragment's
 * context; requireContext throws if the fragment is detached.
 */
package mireria

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.events_overview.MireRiaFragment
import nu.veldezo.event_core.feature.main.MainViewModel

// ========================== Favorite Handler ==========================

class FavoriteEventHandler(private val fragment: MireRiaFragment) : (Event) -> Unit {
    override fun invoke(event: Event) {
        (fragment.mainViewModel as MainViewModel).toggleFavourite(fragment.requireContext(), event)
    }
}
