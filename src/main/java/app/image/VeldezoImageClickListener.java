/*
 * Routes clicks on VeldezoImageFragment's buttons to its image view model, one action per
 * constructor kind. The flag kinds only write TRUE into LiveData and leave the reaction to its
 * observers, while the other kinds call view model methods directly.
 */
package app.image;

import android.view.View;

import nu.veldezo.sportid.image.VeldezoImageFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for VeldezoImageFragment buttons; kind 0 asks for the skip warning, 1 flags the
 * no-image error, 2 uploads, 3 and above skip or reset.
 */
public final class VeldezoImageClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always performs the same action.
     */
    public final int kind;
    public final VeldezoImageFragment fragment;

    public VeldezoImageClickListener(VeldezoImageFragment veldezoImageFragment, int kind) {
        this.kind = kind;
        this.fragment = veldezoImageFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // setValue notifies observers even when the flag already holds TRUE, so repeated
            // clicks raise the warning again.
            case 0: {
                VeldezoImageFragment veldezoImageFragment = this.fragment;
                VeldezoImageFragment.Companion companion = VeldezoImageFragment.Companion;
                // Fails fast with a NullPointerException if the listener was built with a null
                // fragment.
                Intrinsics.checkNotNullParameter(veldezoImageFragment, "this$0");
                veldezoImageFragment.getViewModel().showSkipWarning.setValue(Boolean.TRUE);
                return;
            }
            // Follows the same pattern as kind 0, but for the no-image error flag.
            case 1: {
                VeldezoImageFragment veldezoImageFragment = this.fragment;
                VeldezoImageFragment.Companion companion = VeldezoImageFragment.Companion;
                Intrinsics.checkNotNullParameter(veldezoImageFragment, "this$0");
                veldezoImageFragment.getViewModel().showNoImageError.setValue(Boolean.TRUE);
                return;
            }
            // Hands the upload wholly to the view model.
            case 2: {
                VeldezoImageFragment veldezoImageFragment = this.fragment;
                VeldezoImageFragment.Companion companion = VeldezoImageFragment.Companion;
                Intrinsics.checkNotNullParameter(veldezoImageFragment, "this$0");
                veldezoImageFragment.getViewModel().uploadImage();
                return;
            }
            // Kind 3 and the default run the same call, and negative kinds land in the default as
            // well.
            case 3: {
                VeldezoImageFragment veldezoImageFragment = this.fragment;
                VeldezoImageFragment.Companion companion = VeldezoImageFragment.Companion;
                Intrinsics.checkNotNullParameter(veldezoImageFragment, "this$0");
                veldezoImageFragment.getViewModel().onSkipOrReset();
                return;
            }
            default: {
                VeldezoImageFragment veldezoImageFragment = this.fragment;
                VeldezoImageFragment.Companion companion = VeldezoImageFragment.Companion;
                Intrinsics.checkNotNullParameter(veldezoImageFragment, "this$0");
                veldezoImageFragment.getViewModel().onSkipOrReset();
                return;
            }
        }
    }
}
