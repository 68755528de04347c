package nu.veldezo.event_core.data.model

import androidx.appcompat.app.AppCompatDelegate
import com.mylaps.eventapp.fivekada.R

/**
 * Options for App themes
 *
 * @property nameRes description in app
 * @property setting Int reference to [AppCompatDelegate]
 */
enum class AppAppearance(val nameRes: Int, val setting: Int) {
    /**
     * SYSTEM follows the device theme, while DARK and LIGHT force night mode on or off regardless
     * of it.
     */
    SYSTEM(R.string.settings_appearance_system, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    DARK(R.string.settings_appearance_dark, AppCompatDelegate.MODE_NIGHT_YES),
    LIGHT(R.string.settings_appearance_light, AppCompatDelegate.MODE_NIGHT_NO)
}
