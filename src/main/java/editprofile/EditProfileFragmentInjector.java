package editprofile;

import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment;

/**
 * Hilt's injector for the edit-profile screen, implemented by the fragment component.
 */
public interface EditProfileFragmentInjector {
    void injectEditProfileFragment(SettingsEditProfileFragment fragment);
}
