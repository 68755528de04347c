/*
 * Reacts to live data updates on the role editing screen by a case index fixed at construction:
 * index 0 swaps the save button and loader for a loading flag, and any other index navigates back
 * whatever value arrives.
 */
package app.editprofile.role;

import android.view.View;

import androidx.lifecycle.Observer;

import nu.veldezo.event_core.feature.settings.editprofile.role.SettingsEditProfileRoleFragment;

public final class RoleObserver implements Observer {
  public final int caseIndex;
  public final SettingsEditProfileRoleFragment fragment;

  public RoleObserver(SettingsEditProfileRoleFragment editProfileRoleFragment, int n) {
    this.caseIndex = n;
    this.fragment = editProfileRoleFragment;
  }

  @Override
  public final void onChanged(Object object) {
    switch (this.caseIndex) {
      case 0: {
        // Shows the loader instead of the save button while loading.
        SettingsEditProfileRoleFragment editProfileRoleFragment = this.fragment;
        Boolean loading = (Boolean) object;
        View saveButton = editProfileRoleFragment.getBinding().saveButton;
        // Both visibilities come from the same flag, so exactly one of button and loader shows; a
        // null flag would fail on unboxing.
        saveButton.setVisibility(!loading.booleanValue() ? View.VISIBLE : View.GONE);
        View loader = editProfileRoleFragment.getBinding().loader;
        loader.setVisibility(!loading.booleanValue() ? View.GONE : View.VISIBLE);
        return;
      }
      case 1: {
        this.fragment.getNavController().popBackStack();
        return;
      }
      default: {
        this.fragment.getNavController().popBackStack();
        return;
      }
    }
  }
}
