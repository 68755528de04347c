/*
 * Callback that toggles an event's favourite state through the fragment's main view model, passing
 * the fragment's context. requireContext throws if the fragment is not attached.
 */
package app.savedevents

import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.saved_events.SavedEventsFragment

class ToggleFavoriteLambda(val fragment: SavedEventsFragment) : Function1<Event, Unit> {
    override fun invoke(event: Event) {
        val mainViewModel = fragment.mainViewModel
        mainViewModel.toggleFavourite(fragment.requireContext(), event)
    }
}
