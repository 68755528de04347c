/*
 * Routes clicks on the role editing screen to one action chosen by a case index fixed at
 * construction: going back, saving through a coroutine in the view model's scope, or setting the
 * selected role. One class serves several buttons, so each must be registered with its own index.
 */
package app.editprofile.role;

import android.view.View;

import editprofile.UpdateRoleCoroutine;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;

import nu.veldezo.event_core.data.model.ProfileRole;
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel;
import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment;

public final class RoleClickListener implements View.OnClickListener {
  /**
   * 0 pops the back stack, 1 saves, 2 picks participant and 3 supporter; any other value,
   * negatives included, picks volunteer.
   */
  public final int caseIndex;
  public final SettingsEditProfileRoleFragment fragment;

  public RoleClickListener(SettingsEditProfileRoleFragment editProfileRoleFragment, int n) {
    this.caseIndex = n;
    this.fragment = editProfileRoleFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.caseIndex) {
      case 0: {
        this.fragment.getNavController().popBackStack();
        return;
      }
      case 1: {
        // Saves the selected role in the view model's scope.
        SettingsEditProfileViewModel viewModel = this.fragment.getViewModel();
        // The job runs in the view model's scope, so the click returns at once and the save is
        // cancelled only when the view model is cleared, not when this view goes away.
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null,
            new UpdateRoleCoroutine(viewModel, null), 3, null);
        return;
      }
      case 2: {
        SettingsEditProfileViewModel viewModel = this.fragment.getViewModel();
        ProfileRole role = ProfileRole.PARTICIPANT;
        viewModel.selectedRole.setValue(role);
        return;
      }
      case 3: {
        SettingsEditProfileViewModel viewModel = this.fragment.getViewModel();
        ProfileRole role = ProfileRole.SUPPORTER;
        viewModel.selectedRole.setValue(role);
        return;
      }
      default: {
        SettingsEditProfileViewModel viewModel = this.fragment.getViewModel();
        ProfileRole role = ProfileRole.VOLUNTEER;
        viewModel.selectedRole.setValue(role);
        return;
      }
    }
  }
}
