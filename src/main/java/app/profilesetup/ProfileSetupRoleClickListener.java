/*
 * Handles clicks on the role setup screen. Depending on the index fixed at construction, it either
 * records a role choice in the fragment's role view model or, for the confirm case, asks the
 * shared setup view model to connect based on the role chosen so far.
 */
package app.profilesetup;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import nu.veldezo.event_core.data.model.ProfileRole;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupViewModel;

public final class ProfileSetupRoleClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 select participant, supporter and volunteer; any other value confirms the choice.
     */
    public final int index;
    public final ProfileSetupRoleFragment fragment;

    public ProfileSetupRoleClickListener(ProfileSetupRoleFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                ProfileSetupRoleFragment profileSetupRoleFragment = this.fragment;
                ProfileSetupRoleFragment.Companion companion = ProfileSetupRoleFragment.Companion;
                Intrinsics.checkNotNullParameter(profileSetupRoleFragment, "this$0");
                profileSetupRoleFragment.getRoleViewModel().selectRole(ProfileRole.PARTICIPANT);
                return;
            case 1:
                ProfileSetupRoleFragment profileSetupRoleFragment2 = this.fragment;
                ProfileSetupRoleFragment.Companion companion2 = ProfileSetupRoleFragment.Companion;
                Intrinsics.checkNotNullParameter(profileSetupRoleFragment2, "this$0");
                profileSetupRoleFragment2.getRoleViewModel().selectRole(ProfileRole.SUPPORTER);
                return;
            case 2:
                ProfileSetupRoleFragment profileSetupRoleFragment3 = this.fragment;
                ProfileSetupRoleFragment.Companion companion3 = ProfileSetupRoleFragment.Companion;
                Intrinsics.checkNotNullParameter(profileSetupRoleFragment3, "this$0");
                profileSetupRoleFragment3.getRoleViewModel().selectRole(ProfileRole.VOLUNTEER);
                return;
            default:
                // Confirm reads the setup view model through the fragment's getValue holder and
                // casts it. The connect flag is false only for PARTICIPANT, so supporter,
                // volunteer and no selection at all (a null role) all pass true. Other setup
                // listeners pass isLastPage() to connect instead.
                ProfileSetupRoleFragment profileSetupRoleFragment4 = this.fragment;
                ProfileSetupRoleFragment.Companion companion4 = ProfileSetupRoleFragment.Companion;
                Intrinsics.checkNotNullParameter(profileSetupRoleFragment4, "this$0");
                ((ProfileSetupViewModel) profileSetupRoleFragment4.profileSetupViewModel.getValue()).connect(profileSetupRoleFragment4.getRoleViewModel().role.getValue() != ProfileRole.PARTICIPANT);
                return;
        }
    }
}
