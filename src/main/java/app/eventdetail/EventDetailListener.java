/*
 * Callback for being handed the event detail fragment once ready.
 */
package app.eventdetail;

import nu.veldezo.event_core.feature.event_detail.EventDetailBottomSheetFragment;

public interface EventDetailListener {
    void onFragmentReady(EventDetailBottomSheetFragment fragment);
}
