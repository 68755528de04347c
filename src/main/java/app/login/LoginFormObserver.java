/*
 * Applies live data updates to the login form, chosen by a case index fixed at construction: 0
 * handles the loading flag, 1 the email error and any other index the password error.
 */
package app.login;

import android.view.View;

import androidx.lifecycle.Observer;

import nu.veldezo.sportid.login.MaterialLoginFragment;

public final class LoginFormObserver implements Observer {
  public final int caseIndex;
  public final MaterialLoginFragment fragment;

  public LoginFormObserver(MaterialLoginFragment materialLoginFragment, int n) {
    this.caseIndex = n;
    this.fragment = materialLoginFragment;
  }

  @Override
  public final void onChanged(Object object) {
    switch (this.caseIndex) {
      case 0: {
        // Shows the progress indicator instead of the login button while loading.
        MaterialLoginFragment materialLoginFragment = this.fragment;
        Boolean loading = (Boolean) object;
        View loginButton = materialLoginFragment.getBinding().loginButton;
        // Both views follow one flag, so only one of button and progress indicator is visible; a
        // null flag would fail on unboxing.
        loginButton.setVisibility(!loading.booleanValue() ? View.VISIBLE : View.GONE);
        View loginButtonProgress = materialLoginFragment.getBinding().loginButtonProgress;
        loginButtonProgress.setVisibility(!loading.booleanValue() ? View.GONE : View.VISIBLE);
        return;
      }
      case 1: {
        MaterialLoginFragment materialLoginFragment = this.fragment;
        Integer errorRes = (Integer) object;
        // The value is a string resource id; null clears the layout's error, otherwise the id is
        // resolved to text before it is shown.
        materialLoginFragment.getBinding().emailLayout
            .setError(errorRes != null ? materialLoginFragment.getString(errorRes.intValue()) : null);
        return;
      }
      default: {
        MaterialLoginFragment materialLoginFragment = this.fragment;
        Integer errorRes = (Integer) object;
        materialLoginFragment.getBinding().passwordLayout
            .setError(errorRes != null ? materialLoginFragment.getString(errorRes.intValue()) : null);
        return;
      }
    }
  }
}
