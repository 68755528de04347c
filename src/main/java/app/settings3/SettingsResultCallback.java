/*
 * Handles results of activities launched from the settings screen, and the type given at
 * construction picks the handler. Type 0 reads an email from a successful result and opens email
 * validation for it. Any other type, on success, reloads the stored auth token and, if one is
 * found, starts a profile retrieval coroutine in the settings view model's scope. Both handlers
 * ignore results that are not successful.
 */
package app.settings3;

import android.content.Intent;
import android.content.SharedPreferences;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import java.io.IOException;

import app.navigation.EmailValidationArgs;
import app.navigation.ViewUtils;
import app.preferences.Preferences;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import nu.veldezo.event_core.feature.settings.SettingsFragment;
import nu.veldezo.event_core.feature.settings.SettingsViewModel;
import nu.veldezo.sportid.data.model.AuthToken;

public final class SettingsResultCallback implements ActivityResultCallback {
    public final int type;
    public final SettingsFragment fragment;

    public SettingsResultCallback(SettingsFragment settingsFragment, int type) {
        this.type = type;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (type) {
            case 0:
                {
                    SettingsFragment settingsFragment = this.fragment;
                    ActivityResult result = (ActivityResult) obj;
                    // -1 is Activity.RESULT_OK. A missing data intent or email extra leaves the
                    // screen unchanged.
                    if (result.getResultCode() == -1) {
                        Intent data = result.getData();
                        if (data != null) {
                            String email = data.getStringExtra("extra_email");
                            if (email != null) {
                                ViewUtils.navigateSafe(settingsFragment.getNavController(), new EmailValidationArgs(email));
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    SettingsFragment settingsFragment = this.fragment;
                    ActivityResult result = (ActivityResult) obj;
                    if (result.getResultCode() == -1) {
                        SettingsViewModel viewModel = settingsFragment.getViewModel();

                        // The action is built before the token check but is passed only to the
                        // profile job, so it goes unused when no token exists.
                        SettingsRefreshAction action = new SettingsRefreshAction(settingsFragment);

                        SharedPreferences prefs = Preferences.defaultPreferences;
                        // The token is stored as a JSON string, and a missing key gives null,
                        // which skips the refresh.
                        String tokenJson = prefs.getString("token", null);

                        AuthToken token;
                        if (tokenJson != null) {
                            Moshi moshi = Preferences.moshi;
                            try {
                                // An IOException from parsing, such as malformed JSON, is rethrown
                                // as the unchecked JsonDataException. It therefore propagates out
                                // of this callback instead of being treated as a missing token.
                                token = moshi.adapter(AuthToken.class).fromJson(tokenJson);
                            } catch (IOException e) {
                                throw new JsonDataException(e);
                            }
                        } else {
                            token = null;
                        }

                        // The profile is only refreshed when a stored auth token exists
                        if (token != null) {
                            // Because the job runs in viewModelScope, it does not block this
                            // callback and is cancelled when the view model is cleared.
                            BuildersKt.launch(
                                    ViewModelKt.getViewModelScope(viewModel),
                                    EmptyCoroutineContext.INSTANCE,
                                    CoroutineStart.DEFAULT,
                                    new RetrieveProfileJob(viewModel, action, null)
                            );
                        }
                    }
                    return;
                }
        }
    }
}
