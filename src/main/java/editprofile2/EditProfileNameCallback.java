/*
 * Declares one callback, bindFragment, which takes a SettingsEditProfileNameFragment and returns
 * nothing.
 */
package editprofile2;

import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment;

public interface EditProfileNameCallback {
    void bindFragment(SettingsEditProfileNameFragment settingsEditProfileNameFragment);
}
