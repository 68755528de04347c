/*
 * Handles the start number setup buttons. Index 0 is the main action: it moves on only once the
 * start number view model reports valid input, and otherwise triggers an update. Any other index
 * moves on unconditionally.
 */
package app.profilesetup;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment;

public final class ProfileSetupStartNumberClickListener implements View.OnClickListener {
    public final int index;
    public final ProfileSetupStartNumberFragment fragment;

    public ProfileSetupStartNumberClickListener(ProfileSetupStartNumberFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ProfileSetupStartNumberFragment profileSetupStartNumberFragment = this.fragment;
                ProfileSetupStartNumberFragment.Companion companion = ProfileSetupStartNumberFragment.companion;
                Intrinsics.checkNotNullParameter(profileSetupStartNumberFragment, "this$0");
                // Only an explicit TRUE passes; null counts as not valid, so an unchecked number
                // goes to the update branch rather than to connect.
                if (Intrinsics.areEqual(profileSetupStartNumberFragment.getStartNumberViewModel().inputValid.getValue(), Boolean.TRUE)) {
                    profileSetupStartNumberFragment.getSetupViewModel().connect(profileSetupStartNumberFragment.isLastPage());
                    return;
                }
                ((AppCompatEditText) profileSetupStartNumberFragment.getBinding().startNumberLayout.startNumberInput).clearFocus();
                // Focus has just left the input. The start number observer sets inputValid true
                // only for Linked and Available link states, so a later press passes the check
                // above only after one of those arrives.
                profileSetupStartNumberFragment.getStartNumberViewModel().updateStartNumber();
                return;
            default:
                ProfileSetupStartNumberFragment profileSetupStartNumberFragment2 = this.fragment;
                ProfileSetupStartNumberFragment.Companion companion2 = ProfileSetupStartNumberFragment.companion;
                Intrinsics.checkNotNullParameter(profileSetupStartNumberFragment2, "this$0");
                // Connects without looking at inputValid, so this path leaves the step whatever
                // was typed.
                profileSetupStartNumberFragment2.getSetupViewModel().connect(profileSetupStartNumberFragment2.isLastPage());
                return;
        }
    }
}
