/*
 * Callback that receives a TimelineFragment and returns nothing.
 */
package app.timeline;

import nu.veldezo.event_core.feature.timeline.TimelineFragment;

public interface TimelineListener {
    void accept(TimelineFragment timelineFragment);
}
