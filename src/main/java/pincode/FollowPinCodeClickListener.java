/*
 * Click handler for the follow-by-pin-code screen, whose action comes from an int type fixed at
 * construction. Type 0 navigates up, type 1 opens the QR scanner destination, and any other value
 * asks the fragment's view model to follow.
 */
package pincode;

import app.navigation.ViewUtils;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;

import com.mylaps.eventapp.fivekada.R;

import nu.veldezo.event_core.feature.pincode.FollowPinCodeFragment;

public final class FollowPinCodeClickListener implements View.OnClickListener {
    // 0: navigate up, 1: open the QR scanner, otherwise: follow
    public final int type;
    public final FollowPinCodeFragment fragment;

    public FollowPinCodeClickListener(FollowPinCodeFragment followPinCodeFragment, int i10) {
        this.type = i10;
        this.fragment = followPinCodeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FollowPinCodeFragment followPinCodeFragment = this.fragment;
                followPinCodeFragment.getNavController().navigateUp();
                return;
            case 1:
                FollowPinCodeFragment followPinCodeFragment2 = this.fragment;
                // The action to the scanner takes no arguments, so ActionOnlyNavDirections carries
                // just the action id into navigateSafely.
                ViewUtils.navigateSafely(followPinCodeFragment2.getNavController(), new ActionOnlyNavDirections(R.id.action_followPinCodeFragment_to_scanQrFragment));
                return;
            default:
                FollowPinCodeFragment followPinCodeFragment3 = this.fragment;
                followPinCodeFragment3.getViewModel().follow();
                return;
        }
    }
}
