package app.events.list;

import nu.veldezo.event_core.feature.events_list.EventsListFragment;

/**
 * The injector Hilt generates for EventsListFragment (its EventsListFragment_GeneratedInjector): the fragment
 * component that Hilt_EventsListFragment casts to, which ApplicationComponent's fragment component implements.
 */
public interface EventsListComponent {
    void injectEventsListFragment(EventsListFragment fragment);
}
