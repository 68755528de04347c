/*
 * Maps login fragment clicks by a fixed case index: 0 finishes the host activity, 1 asks the view
 * model to log in, any other index handles a forgotten password.
 */
package app.login;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import nu.veldezo.sportid.login.VeldezoLoginFragment;

public final class VeldezoLoginClickListener implements View.OnClickListener {
  public final int caseIndex;
  public final VeldezoLoginFragment fragment;

  public VeldezoLoginClickListener(VeldezoLoginFragment veldezoLoginFragment, int n) {
    this.caseIndex = n;
    this.fragment = veldezoLoginFragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.caseIndex) {
      case 0: {
        Fragment fragment = this.fragment;
        Activity activity = fragment.getActivity();
        // getActivity is null when the fragment is not attached, and the click is then a no-op.
        if (activity != null) {
          activity.finish();
        }
        return;
      }
      case 1: {
        this.fragment.getViewModel().login();
        return;
      }
      default: {
        this.fragment.getViewModel().forgotPassword();
        return;
      }
    }
  }
}
