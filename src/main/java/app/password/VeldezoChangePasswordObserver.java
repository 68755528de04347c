/*
 * Applies view model LiveData to the Veldezo change-password fragment's views, choosing the branch
 * by the type fixed at construction. Type 0 takes a Boolean busy flag and swaps the save button
 * for its progress indicator. Type 1 and any other type pass a nullable error resource id to the
 * current or the new password input. Unlike the Material variant, no string is resolved here.
 */
package app.password;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment;

public final class VeldezoChangePasswordObserver implements Observer {
    public final int type;

    public final VeldezoChangePasswordFragment fragment;

    public VeldezoChangePasswordObserver(VeldezoChangePasswordFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                VeldezoChangePasswordFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                VeldezoChangePasswordFragment.Companion companion = VeldezoChangePasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View saveButton = fragment.getBinding().saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "binding.saveButton");
                boolean booleanValue = bool.booleanValue();
                // 0 is View.VISIBLE and 8 is View.GONE. True shows only the progress, false shows
                // only the button, and a null value throws on unboxing.
                saveButton.setVisibility(!booleanValue ? 0 : 8);
                View saveButtonProgress = fragment.getBinding().saveButtonProgress;
                Intrinsics.checkNotNullExpressionValue(saveButtonProgress, "binding.saveButtonProgress");
                boolean booleanValue2 = bool.booleanValue();
                saveButtonProgress.setVisibility(booleanValue2 ? 0 : 8);
                return;
            case 1:
                VeldezoChangePasswordFragment fragment2 = this.fragment;
                Integer num = (Integer) obj;
                VeldezoChangePasswordFragment.Companion companion2 = VeldezoChangePasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // The Integer, or null to clear the error, goes to the input's setError unchanged,
                // so turning it into text is that input's job.
                fragment2.getBinding().currentPasswordInput.setError(num);
                return;
            default:
                VeldezoChangePasswordFragment fragment3 = this.fragment;
                Integer num2 = (Integer) obj;
                VeldezoChangePasswordFragment.Companion companion3 = VeldezoChangePasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                fragment3.getBinding().newPasswordInput.setError(num2);
                return;
        }
    }
}
