/*
 * Declares one hook, onEventSelected, that hands the implementer a SearchEventsFragment.
 */
package app.event.callbacks;

import nu.veldezo.event_core.feature.events_search.SearchEventsFragment;

public interface SearchEventsCallback {
    void onEventSelected(SearchEventsFragment searchEventsFragment);
}
