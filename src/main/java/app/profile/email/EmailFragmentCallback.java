/*
 * Lets an implementer be handed a SettingsEditProfileEmailFragment through bindFragment.
 */
package app.profile.email;

import nu.veldezo.event_core.feature.settings.editprofile.email.SettingsEditProfileEmailFragment;

public interface EmailFragmentCallback {
    void bindFragment(SettingsEditProfileEmailFragment fragment);
}
