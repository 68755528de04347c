/*
 * Declares one callback, bindFragment, taking a FollowPinCodeFragment and returning nothing.
 */
package pincode;

import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment;

public interface FollowPinCodeCallback {
    void bindFragment(FollowPinCodeFragment followPinCodeFragment);
}
