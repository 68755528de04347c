package filtermap;

import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapFragment;

/**
 * The injector Hilt generates for EventsFilterMapFragment (its _GeneratedInjector): the fragment component that
 * Hilt_EventsFilterMapFragment casts to, which ApplicationComponent's fragment component implements.
 */
public interface EventsFilterMapInjector {
    void inject(EventsFilterMapFragment fragment);
}
