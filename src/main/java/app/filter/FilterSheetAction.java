/*
 * A callback that receives the filter bottom sheet fragment to act on.
 */
package app.filter;

import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterBottomSheetFragment;

public interface FilterSheetAction {
    void apply(EventFilterBottomSheetFragment eventFilterBottomSheetFragment);
}
