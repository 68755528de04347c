/*
 * Holds the chosen appearance, seeded from the dark_mode_setting preference (default -1) with the
 * first enum entry whose setting matches; first throws if no entry matches.
 */
package nu.veldezo.event_core.feature.settings.appearance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import nu.veldezo.event_core.data.model.AppAppearance
import app.preferences.AppPreferences
import viewmodel.BaseViewModel

class SettingsAppearanceViewModel : BaseViewModel() {

    val mutableAppearance = MutableLiveData<AppAppearance>(
        AppPreferences.defaultPreferences.getInt("dark_mode_setting", -1).let { setting ->
            AppAppearance.values().first {
                it.setting == setting
            }
        }
    )
    val appearance: LiveData<AppAppearance> = mutableAppearance

}
