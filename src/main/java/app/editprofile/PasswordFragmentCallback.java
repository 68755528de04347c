/*
 * Declares one callback that receives a SettingsEditProfilePasswordFragment once it is ready.
 */
package app.editprofile;

import nu.veldezo.event_core.feature.settings.editprofile.password.SettingsEditProfilePasswordFragment;

public interface PasswordFragmentCallback {
   void onPasswordFragmentReady(SettingsEditProfilePasswordFragment fragment);
}
