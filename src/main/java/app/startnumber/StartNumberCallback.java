/*
 * Declares one callback method that receives the start-number settings fragment.
 */
package app.startnumber;

import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment;

public interface StartNumberCallback {
    void onStartNumberSet(SettingsEditProfileStartNumberFragment fragment);
}
