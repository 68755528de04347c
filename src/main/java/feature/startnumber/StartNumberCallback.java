/*
 * Declares one callback method, with no return value, that receives a
 * ProfileStartNumberBottomSheetFragment instance.
 */
package feature.startnumber;

import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment;

public interface StartNumberCallback {
    void onStartNumberChanged(ProfileStartNumberBottomSheetFragment profileStartNumberBottomSheetFragment);
}
