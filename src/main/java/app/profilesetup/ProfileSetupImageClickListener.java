/*
 * Handles clicks for two controls of ProfileSetupImageFragment, chosen by clickType. Each reads
 * the view model's avatarPathState and sets either errorState or loadingState to true. The two
 * types map the path-present and path-absent cases in opposite ways.
 */
package app.profilesetup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageViewModel;

public final class ProfileSetupImageClickListener implements View.OnClickListener {
    /**
     * Value 0 selects the first branch; every other value falls to the default branch.
     */
    public final int clickType;
    public final ProfileSetupImageFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0: {
                ProfileSetupImageFragment fragment = this.fragment;
                ProfileSetupImageFragment.Companion companion = ProfileSetupImageFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProfileSetupImageViewModel viewModel = fragment.getViewModel();
                // With an avatar path present, this type sets errorState; without one, it sets
                // loadingState.
                if (viewModel.avatarPathState.getValue() != null) {
                    viewModel.errorState.setValue(Boolean.TRUE);
                    return;
                } else {
                    viewModel.loadingState.setValue(Boolean.TRUE);
                    return;
                }
            }
            default: {
                ProfileSetupImageFragment fragment = this.fragment;
                ProfileSetupImageFragment.Companion companion = ProfileSetupImageFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProfileSetupImageViewModel viewModel = fragment.getViewModel();
                // The reverse of type 0: a present avatar path sets loadingState, and an absent
                // one sets errorState.
                if (viewModel.avatarPathState.getValue() != null) {
                    viewModel.loadingState.setValue(Boolean.TRUE);
                    return;
                } else {
                    viewModel.errorState.setValue(Boolean.TRUE);
                    return;
                }
            }
        }
    }

    /**
     * The fragment must be non-null, since the check in onClick throws otherwise.
     */
    public ProfileSetupImageClickListener(ProfileSetupImageFragment profileSetupImageFragment, int clickType) {
        this.clickType = clickType;
        this.fragment = profileSetupImageFragment;
    }
}
