/*
 * Builds SettingsAppearanceViewModel twice over a preferences file the test sets, once before and
 * once after storing a night mode, and compares the appearance each instance reports.
 */
package nu.veldezo.event_core.feature.settings

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import app.preferences.AppPreferences
import nu.veldezo.event_core.data.model.AppAppearance
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceViewModel
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The appearance the screen offers is the one stored under dark_mode_setting, the system's when none is.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsAppearanceViewModelTest {

    @Before
    fun setUp() {
        // The view model reads AppPreferences.defaultPreferences, so it is pointed at a
        // preferences file in this test's Robolectric application.
        AppPreferences.defaultPreferences = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
    }

    @Test
    fun storedAppearanceIsShownAndNoneMeansTheSystems() {
        assertEquals(AppAppearance.SYSTEM, SettingsAppearanceViewModel().appearance.value)

        AppPreferences.defaultPreferences.edit().putInt("dark_mode_setting", AppCompatDelegate.MODE_NIGHT_YES).commit()

        // A new view model is built after the commit, so it reads the stored MODE_NIGHT_YES rather
        // than the earlier empty state.
        assertEquals(AppAppearance.DARK, SettingsAppearanceViewModel().appearance.value)
    }
}
