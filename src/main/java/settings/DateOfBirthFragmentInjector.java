package settings;

import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment;

/**
 * Hilt's injector for the date-of-birth screen of edit profile, implemented by the fragment
 * component.
 */
public interface DateOfBirthFragmentInjector {
    void injectDateOfBirthFragment(SettingsEditProfileDateOfBirthFragment fragment);
}
