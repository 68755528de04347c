/*
 * Handles live data events on the login activity by a fixed case index: 0 opens the forgot
 * password screen for any value, other indexes act on a login result. Success is tracked and
 * closes the activity with an OK result; an email result closes it passing the email back; errors
 * are only reported and leave it open.
 */
package app.login;

import android.content.Intent;

import androidx.lifecycle.Observer;

import analytics.AnalyticsTracker;

import app.register.Customization;

import auth.LoginResult;

import errors.NetworkErrorReporter;
import app.register.RegisterExtensionsKt;

import java.util.Objects;

import nu.veldezo.shared.data.model.NetworkError;
import nu.veldezo.sportid.login.LoginActivity;
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity;

public final class LoginResultObserver implements Observer {
  public final LoginActivity activity;
  public final int caseIndex;

  public LoginResultObserver(LoginActivity loginActivity, int n) {
    this.caseIndex = n;
    this.activity = loginActivity;
  }

  @Override
  public final void onChanged(Object object) {
    switch (this.caseIndex) {
      case 0: {
        // Opens the forgot password screen with the current customization.
        LoginActivity loginActivity = this.activity;
        Customization customization = loginActivity.getCustomization();
        Intent intent = new Intent(loginActivity, ForgotPasswordActivity.class);
        // The key is a plain string, so it has to match the key the receiving screen reads.
        intent.putExtra("extra_customization", customization);
        loginActivity.startActivity(intent);
        return;
      }
      default: {
        LoginActivity loginActivity = this.activity;
        LoginResult result = (LoginResult) object;
        if (Objects.equals(result, LoginResult.Success.INSTANCE)) {
          RegisterExtensionsKt.trackEvent("login",
              (AnalyticsTracker) loginActivity.analyticsTracker.getValue());
          // -1 is Activity.RESULT_OK, so the caller sees a successful result.
          loginActivity.setResult(-1);
          loginActivity.finish();
        } else if (result instanceof LoginResult.Email) {
          Intent intent = new Intent();
          intent.putExtra("extra_email", ((LoginResult.Email) result).email);
          loginActivity.setResult(-1, intent);
          loginActivity.finish();
        } else if (result instanceof LoginResult.Error) {
          NetworkError error = ((LoginResult.Error) result).error;
          // An error result without a network error, or any other result type, is ignored.
          if (error != null) {
            NetworkErrorReporter.INSTANCE.report(error);
          }
        }
        return;
      }
    }
  }
}
