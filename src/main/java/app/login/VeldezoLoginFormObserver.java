/*
 * Updates the login form from live data by a case index fixed at construction: 0 swaps the login
 * button for a progress indicator while loading, 1 sets the email error and any other index the
 * password error.
 */
package app.login;

import android.view.View;

import androidx.lifecycle.Observer;

import nu.veldezo.sportid.login.VeldezoLoginFragment;

public final class VeldezoLoginFormObserver implements Observer {
  public final int caseIndex;
  public final VeldezoLoginFragment fragment;

  public VeldezoLoginFormObserver(VeldezoLoginFragment veldezoLoginFragment, int n) {
    this.caseIndex = n;
    this.fragment = veldezoLoginFragment;
  }

  @Override
  public final void onChanged(Object object) {
    switch (this.caseIndex) {
      case 0: {
        // Shows the progress indicator instead of the login button while loading.
        VeldezoLoginFragment veldezoLoginFragment = this.fragment;
        Boolean loading = (Boolean) object;
        View loginButton = veldezoLoginFragment.getBinding().loginButton;
        // Driven by the same flag, the button and progress indicator are never both visible; a
        // null flag throws on unboxing.
        loginButton.setVisibility(!loading.booleanValue() ? View.VISIBLE : View.GONE);
        View loginButtonProgress = veldezoLoginFragment.getBinding().loginButtonProgress;
        loginButtonProgress.setVisibility(!loading.booleanValue() ? View.GONE : View.VISIBLE);
        return;
      }
      case 1: {
        VeldezoLoginFragment veldezoLoginFragment = this.fragment;
        Integer errorRes = (Integer) object;
        // Unlike a text error, the Integer is passed unresolved, possibly null, to the input's own
        // setError.
        veldezoLoginFragment.getBinding().emailInput.setError(errorRes);
        return;
      }
      default: {
        VeldezoLoginFragment veldezoLoginFragment = this.fragment;
        Integer errorRes = (Integer) object;
        veldezoLoginFragment.getBinding().passwordInput.setError(errorRes);
        return;
      }
    }
  }
}
