/*
 * Single-method callback that receives the SettingsUnitsFragment when a units change is reported.
 */
package app.settings2;

import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment;

public interface UnitsSettingsCallback {
    void onUnitsChanged(SettingsUnitsFragment fragment);
}
