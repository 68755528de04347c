/*
 * Declares one callback method that receives a settings fragment for a settings action.
 */
package app.settings3;

import nu.veldezo.event_core.feature.settings.SettingsFragment;

public interface SettingsFragmentCallback {
    void onSettingsAction(SettingsFragment fragment);
}
