/*
 * Holds only the fragment and looks up its host activity when the click arrives. A save request is
 * just the value TRUE written to the view model's saveRequested LiveData, and the save itself is
 * left to whatever observes it.
 */
package app.password;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment;

/**
 * Click handler for the Veldezo change-password screen. Type 0 closes the host activity, and
 * any other type requests a save.
 */
public final class VeldezoChangePasswordClickListener implements View.OnClickListener {
    public final int type;

    public final VeldezoChangePasswordFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                Fragment fragment = this.fragment;
                VeldezoChangePasswordFragment.Companion companion = VeldezoChangePasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Null while the fragment is detached, in which case the click does nothing.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                VeldezoChangePasswordFragment fragment2 = this.fragment;
                VeldezoChangePasswordFragment.Companion companion2 = VeldezoChangePasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // LiveData notifies observers on every setValue, even with an unchanged value, so
                // each tap delivers TRUE again.
                fragment2.getViewModel().saveRequested.setValue(Boolean.TRUE);
                return;
        }
    }

    public VeldezoChangePasswordClickListener(VeldezoChangePasswordFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
