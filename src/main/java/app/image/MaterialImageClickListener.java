/*
 * Routes clicks on MaterialImageFragment's buttons to its view model through one
 * View.OnClickListener, and the constructor kind picks the action. Kind 0 raises the no-image
 * error flag, kind 1 uploads, and kind 2 or any other kind calls onSkipOrReset().
 */
package app.image;

import android.view.View;

import nu.veldezo.sportid.image.MaterialImageFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MaterialImageClickListener implements View.OnClickListener {
    public final int kind;
    public final MaterialImageFragment fragment;

    public MaterialImageClickListener(MaterialImageFragment materialImageFragment, int kind) {
        this.kind = kind;
        this.fragment = materialImageFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                MaterialImageFragment fragment = this.fragment;
                MaterialImageFragment.Companion companion = MaterialImageFragment.Companion;
                // Fails fast with a NullPointerException if the listener was built with a null
                // fragment.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // setValue notifies observers even when the flag already holds TRUE, so each click
                // raises the error again.
                fragment.getViewModel().showNoImageError.setValue(Boolean.TRUE);
                return;
            }
            case 1: {
                MaterialImageFragment fragment = this.fragment;
                MaterialImageFragment.Companion companion = MaterialImageFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().uploadImage();
                return;
            }
            // Kind 2 and the default run the same call, so any kind outside 0 and 1, negatives
            // included, reaches onSkipOrReset().
            case 2: {
                MaterialImageFragment fragment = this.fragment;
                MaterialImageFragment.Companion companion = MaterialImageFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().onSkipOrReset();
                return;
            }
            default: {
                MaterialImageFragment fragment = this.fragment;
                MaterialImageFragment.Companion companion = MaterialImageFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().onSkipOrReset();
                return;
            }
        }
    }
}
