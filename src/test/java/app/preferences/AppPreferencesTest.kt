/*
 * Checks AppPreferences against a throwaway SharedPreferences file. The distance unit follows the
 * default locale's country until a unit is saved, and then the saved unit wins. The welcome-shown
 * id list and the selected event id read back exactly as written, including empty and null. The
 * default locale is JVM-wide, so tearDown restores it.
 */
package app.preferences

import android.app.Application
import android.content.Context
import java.util.Locale
import nu.veldezo.event_core.data.model.UnitDistance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesTest {

    /**
     * Captured at construction and restored after each test, so a changed default locale does not
     * leak into other tests.
     */
    private val locale = Locale.getDefault()

    @Before
    fun setUp() {
        // Redirects the preferences to a test file before any property is read.
        AppPreferences.defaultPreferences = RuntimeEnvironment.getApplication()
            .getSharedPreferences("test", Context.MODE_PRIVATE)
    }

    @After
    fun tearDown() = Locale.setDefault(locale)

    @Test
    fun distanceUnitDefaultsByCountryUntilOneIsSaved() {
        Locale.setDefault(Locale.US)
        assertEquals(UnitDistance.MILES, AppPreferences.unitDistance)
        Locale.setDefault(Locale("nl", "NL"))
        assertEquals(UnitDistance.KILOMETERS, AppPreferences.unitDistance)

        // Saved under the enum's name while the locale is still Dutch, so MILES can only come from
        // the saved value.
        AppPreferences.defaultPreferences.edit().putString("unit_distance", UnitDistance.MILES.name).commit()
        assertEquals(UnitDistance.MILES, AppPreferences.unitDistance)
    }

    @Test
    fun eventIdListsAndSelectionReadBackAsWritten() {
        // A list that was never written reads as empty, not null.
        assertEquals(emptyList<Long>(), AppPreferences.welcomeShown)
        AppPreferences.welcomeShown = listOf(3L, 7L)
        assertEquals(listOf(3L, 7L), AppPreferences.welcomeShown)
        AppPreferences.welcomeShown = emptyList()
        assertEquals(emptyList<Long>(), AppPreferences.welcomeShown)

        AppPreferences.selectedEventId = 12L
        assertEquals(12L, AppPreferences.selectedEventId)
        // Assigning null clears the selection.
        AppPreferences.selectedEventId = null
        assertNull(AppPreferences.selectedEventId)
    }
}
