/*
 * Declares a single injection method for a StartNumberInfoBottomSheetFragment.
 */
package app.startnumber2;

import nu.veldezo.event_core.feature.start_number_info.StartNumberInfoBottomSheetFragment;

public interface StartNumberInfoInjector {
    void injectStartNumberInfoFragment(StartNumberInfoBottomSheetFragment fragment);
}
