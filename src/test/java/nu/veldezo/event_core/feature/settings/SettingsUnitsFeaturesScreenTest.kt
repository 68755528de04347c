/*
 * Shows the units and features settings fragments in an EventsScreenHost activity under
 * Robolectric and clicks their RecyclerView rows as a user would. Each test registers its view
 * model factory and injector on the host's shared registries before showing the fragment; tearDown
 * resets those registries and clears the global feature flags so nothing leaks into the next test.
 * Results are read both from the stored preferences and from the rows as they are bound again.
 */
package nu.veldezo.event_core.feature.settings

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.preferences.AppPreferences
import app.settings2.UnitsSettingsCallback
import com.mylaps.eventapp.fivekada.R
import globalcache.FeatureFlagStore
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.feature.events.EventsScreenApp
import nu.veldezo.event_core.feature.events.EventsScreenHost
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesViewModel
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsViewModel
import nu.veldezo.event_core.global.Feature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import settingsfeatures.SettingsFeaturesInjector

/**
 * Units and features: a unit row picked on the screen is stored and checked; a feature row turns its flag on
 * and, tapped again, off, in the stored list and in the running app's flags alike.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventsScreenApp::class)
class SettingsUnitsFeaturesScreenTest {

    @Before
    fun setUp() {
        // Points AppPreferences at a private preferences file of the test application before any
        // screen reads a unit or feature.
        AppPreferences.defaultPreferences = RuntimeEnvironment.getApplication().getSharedPreferences("test", Context.MODE_PRIVATE)
    }

    @After
    fun tearDown() {
        EventsScreenHost.reset()
        FeatureFlagStore.enabledFeatures.clear()
    }

    private fun show(fragment: Fragment): RecyclerView {
        // setup() takes the activity through create, start and resume, so the fragment can be
        // added and committed at once.
        val host = Robolectric.buildActivity(EventsScreenHost::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            // A RecyclerView binds view holders only during layout; an exact 1080 by 4000 pass
            // makes the first rows exist for findViewHolderForAdapterPosition.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
        }
    }

    /** The unit row whose title is [title], within the section's container. */
    private fun ViewGroup.unitRow(title: String): View = (0 until childCount).map { getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.title).text == title }

    @Test
    fun pickedDistanceUnitIsStoredAndChecked() {
        EventsScreenHost.viewModels[SettingsUnitsViewModel::class.java] = { SettingsUnitsViewModel() }
        EventsScreenHost.injectors += UnitsSettingsCallback::class.java
        val recycler = show(SettingsUnitsFragment())
        val section = recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ViewGroup>(R.id.unitContainer)

        // The unit the locale does not default to, so the pick is what changes it.
        val (picked, other) = if (AppPreferences.unitDistance == UnitDistance.MILES) "Kilometers" to "Miles" else "Miles" to "Kilometers"
        // Example: with kilometres stored, picked is Miles and other is Kilometers, and the click
        // must change the stored unit to MILES.
        section.unitRow(picked).performClick()
        // Laid out again so the section bound after the click is the one checked below.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 4000)

        assertEquals(if (picked == "Miles") UnitDistance.MILES else UnitDistance.KILOMETERS, AppPreferences.unitDistance)
        val rebound = recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ViewGroup>(R.id.unitContainer)
        // isShown also needs every parent to be visible, so the check mark is judged as the user
        // would see it.
        assertTrue(rebound.unitRow(picked).findViewById<View>(R.id.check).isShown)
        assertFalse(rebound.unitRow(other).findViewById<View>(R.id.check).isShown)
    }

    @Test
    fun featureRowTurnsItsFlagOnAndOff() {
        EventsScreenHost.viewModels[SettingsFeaturesViewModel::class.java] = { SettingsFeaturesViewModel() }
        EventsScreenHost.injectors += SettingsFeaturesInjector::class.java
        val fragment = SettingsFeaturesFragment()
        val recycler = show(fragment)
        // The row at adapter position 0 is expected to be this first feature.
        val feature = fragment.featureAdapter.features.first()

        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The click must update both the stored list and the running app's FeatureFlagStore; a
        // second click on the rebound row clears both.
        assertTrue(feature in AppPreferences.enabledFeatures && FeatureFlagStore.isEnabled(feature))

        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertFalse(feature in AppPreferences.enabledFeatures || FeatureFlagStore.isEnabled(feature))
    }
}
