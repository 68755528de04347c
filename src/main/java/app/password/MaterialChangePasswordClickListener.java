/*
 * Handles clicks on the Material change-password fragment by the type fixed at construction. Type
 * 0 finishes the fragment's host activity. Any other type writes TRUE to the view model's
 * saveRequested LiveData, and its observers react to that request. Only the fragment is held, so
 * the activity is looked up when the click arrives.
 */
package app.password;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment;

public final class MaterialChangePasswordClickListener implements View.OnClickListener {
    public final int type;

    public final MaterialChangePasswordFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                Fragment fragment = this.fragment;
                MaterialChangePasswordFragment.Companion companion = MaterialChangePasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.getActivity();
                // getActivity is null while the fragment is detached, and the click then does
                // nothing.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                MaterialChangePasswordFragment fragment2 = this.fragment;
                MaterialChangePasswordFragment.Companion companion2 = MaterialChangePasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // setValue must run on the main thread, which click callbacks do.
                fragment2.getViewModel().saveRequested.setValue(Boolean.TRUE);
                return;
        }
    }

    public MaterialChangePasswordClickListener(MaterialChangePasswordFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }
}
