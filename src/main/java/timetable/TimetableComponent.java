package timetable;

import nu.veldezo.event_core.feature.timetable.TimetableFragment;

/**
 * The injector Hilt generates for TimetableFragment (its TimetableFragment_GeneratedInjector): the fragment
 * component that Hilt_TimetableFragment casts to, which ApplicationComponent's fragment component implements.
 */
public interface TimetableComponent {
    void injectTimetableFragment(TimetableFragment fragment);
}
