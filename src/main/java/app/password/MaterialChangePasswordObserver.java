/*
 * Applies view model LiveData to the Material change-password fragment's views, choosing the
 * branch by the type fixed at construction. Type 0 takes a Boolean busy flag and swaps the save
 * button for its progress indicator. Type 1 and any other type take a nullable string resource id
 * and show or clear the error on the current or the new password input. Views are read through the
 * fragment's binding each time a value arrives.
 */
package app.password;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment;

public final class MaterialChangePasswordObserver implements Observer {
    public final int type;

    public final MaterialChangePasswordFragment fragment;

    public MaterialChangePasswordObserver(MaterialChangePasswordFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                MaterialChangePasswordFragment fragment = this.fragment;
                Boolean bool = (Boolean) obj;
                MaterialChangePasswordFragment.Companion companion = MaterialChangePasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View saveButton = fragment.getBinding().saveButton;
                Intrinsics.checkNotNullExpressionValue(saveButton, "binding.saveButton");
                boolean booleanValue = bool.booleanValue();
                // 0 is View.VISIBLE and 8 is View.GONE. True hides the button and shows the
                // progress, and false does the reverse, so exactly one of them is visible. A null
                // emission throws when unboxed.
                saveButton.setVisibility(!booleanValue ? 0 : 8);
                View saveButtonProgress = fragment.getBinding().saveButtonProgress;
                Intrinsics.checkNotNullExpressionValue(saveButtonProgress, "binding.saveButtonProgress");
                boolean booleanValue2 = bool.booleanValue();
                saveButtonProgress.setVisibility(booleanValue2 ? 0 : 8);
                return;
            case 1:
                MaterialChangePasswordFragment fragment2 = this.fragment;
                Integer num = (Integer) obj;
                MaterialChangePasswordFragment.Companion companion2 = MaterialChangePasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // The resource id is resolved with getString, and null clears the error, so the
                // view model resets the field by posting null.
                fragment2.getBinding().currentPasswordInput.setError(num != null ? fragment2.getString(num.intValue()) : null);
                return;
            default:
                MaterialChangePasswordFragment fragment3 = this.fragment;
                Integer num2 = (Integer) obj;
                MaterialChangePasswordFragment.Companion companion3 = MaterialChangePasswordFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                fragment3.getBinding().newPasswordInput.setError(num2 != null ? fragment3.getString(num2.intValue()) : null);
                return;
        }
    }
}
