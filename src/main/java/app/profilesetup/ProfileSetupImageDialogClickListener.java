/*
 * Handles clicks in the image setup fragment's photo source dialog. One class serves both choices,
 * and the index given at construction decides whether a click starts the camera or opens the
 * gallery picker.
 */
package app.profilesetup;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageFragment;

public final class ProfileSetupImageDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the action: 0 launches the camera and any other value opens the gallery. The
     * dialog's which argument is never read.
     */
    public final int index;
    public final ProfileSetupImageFragment fragment;

    public ProfileSetupImageDialogClickListener(ProfileSetupImageFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.index) {
            case 0:
                ProfileSetupImageFragment profileSetupImageFragment = this.fragment;
                Intrinsics.checkNotNullParameter(profileSetupImageFragment, "this$0");
                ProfileSetupImageFragment.Companion companion = ProfileSetupImageFragment.Companion;
                profileSetupImageFragment.launchCamera();
                return;
            default:
                ProfileSetupImageFragment profileSetupImageFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(profileSetupImageFragment2, "this$0");
                // Asks the gallery launcher for any image MIME type.
                profileSetupImageFragment2.galleryLauncher.launch("image/*", null);
                return;
        }
    }
}
