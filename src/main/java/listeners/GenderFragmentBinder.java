/*
 * Lets an implementer receive a SettingsEditProfileGenderFragment instance through a single
 * method.
 */
package listeners;

import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment;

public interface GenderFragmentBinder {
    public abstract void bindGenderFragment(SettingsEditProfileGenderFragment genderFragment);
}
