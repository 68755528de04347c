/*
 * Builds a SettingsViewModel on a fresh rig for each test and checks its switch saves in two
 * modes: signed in, where they land in the server profile's event settings, and anonymous with a
 * device identifier, where they go to event 92's settings cached in Room. The shown list is then
 * read through shownItems, which observes items and advances the main looper until the debounced
 * list has settled.
 */
package nu.veldezo.event_core.feature.settings

import android.app.Application
import android.os.Looper
import app.analytics.FirebaseTracker
import app.article.bind.ArticleDataSource
import app.event.model.ScreenItem
import com.google.firebase.analytics.FirebaseAnalytics
import com.mylaps.eventapp.fivekada.R
import config.AppConfig
import globalcache.FeatureFlagStore
import java.time.Duration
import kotlinx.coroutines.runBlocking
import app.settings3.updateGeneralUpdates
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.global.Feature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The settings list and its switches, signed in (the profile's event settings) and anonymous (the
 * anonymous settings route and its cache), on a SettingsViewModel as ApplicationComponent builds it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsViewModelTest {

    private lateinit var rig: SettingsRig

    @Before
    fun setUp() {
        rig = SettingsRig()
        // The live-tracking feature is turned on in the global flag store so its switch and save
        // take part; tearDown clears the store.
        FeatureFlagStore.enabledFeatures += Feature.LIVE_TRACKING
    }

    @After
    fun tearDown() {
        FeatureFlagStore.enabledFeatures.clear()
        rig.close()
    }

    private fun viewModel() = SettingsViewModel(
        rig.profileRepository(), rig.settingsRepository(),
        ArticleDataSource(FirebaseTracker(FirebaseAnalytics.getInstance(rig.context)), 20)
    )

    private fun shownItems(viewModel: SettingsViewModel): List<ScreenItem> {
        var items: List<ScreenItem> = emptyList()
        // The observer is added on each call and never removed; items holds whatever was emitted
        // last.
        viewModel.items.observeForever { items = it }
        // Room answers on its own thread; the list settles 200 ms after the last change.
        repeat(40) {
            Thread.sleep(10)
            // Each round gives Room's thread 10 ms of real time, then moves the looper clock 250
            // ms, past the 200 ms settle delay; 40 rounds give 10 s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        }
        return items
    }

    @Test
    fun signedInSwitchesAreSavedInTheProfilesEventSettings() {
        rig.signIn("jan@example.com")
        val viewModel = viewModel()

        // Each save is settled before the next starts, so the server read below sees all three.
        viewModel.updateNewsletter(true)
        rig.settle(viewModel)
        viewModel.updateGeneralUpdates(false)
        rig.settle(viewModel)
        viewModel.updateLiveTrackingUpdates(false)
        rig.settle(viewModel)

        val saved = runBlocking { rig.profileService().getProfileForEvent(SettingsRig.EVENT) }.eventSettings!!
        assertTrue(saved.newsletter)
        assertFalse(saved.general)
        assertFalse(saved.liveTracking)
        val items = shownItems(viewModel)
        // Signed in, the list has a logout button and shows the newsletter as a remote switch.
        assertTrue(ScreenItem.ButtonItem(R.drawable.ic_logout, SettingsButtonAction.LOG_OUT) in items)
        assertTrue(ScreenItem.SwitchRemoteItem(R.drawable.ic_newsletter, true, SettingsSwitchAction.NEWSLETTER) in items)
        assertTrue(ScreenItem.SwitchNotificationItem(R.drawable.ic_bell_padded, "general", false, SettingsSwitchAction.GENERAL_UPDATES) in items)
    }

    @Test
    fun anonymousSwitchesGoToTheAnonymousSettingsRouteAndItsCache() {
        // The device identifier is what lets an anonymous save be sent at all; the last test
        // leaves it out.
        AppConfig.shouldBackupPreferences.edit().putString("unique_identifier", "device-1").commit()
        val viewModel = viewModel()

        viewModel.updateGeneralUpdates(false)
        rig.settle(viewModel)
        viewModel.updateLiveTrackingUpdates(false)
        rig.settle(viewModel)

        val cached = runBlocking { rig.database.eventDao.getSettings(SettingsRig.EVENT) }!!.settings
        assertFalse(cached.general)
        assertFalse(cached.liveTracking)
        val items = shownItems(viewModel)
        // Anonymous, the first row is the register button and no remote switches are shown.
        assertEquals(ScreenItem.ButtonItem(R.drawable.ic_profile, SettingsButtonAction.REGISTER), items.first())
        assertTrue(ScreenItem.SwitchNotificationItem(R.drawable.ic_bell_padded, "live_tracking", false, SettingsSwitchAction.LIVE_TRACKING_UPDATES) in items)
        assertTrue(items.none { it is ScreenItem.SwitchRemoteItem })
    }

    @Test
    fun privateAccountTurnedOffIsSavedWithoutAPin() {
        rig.signIn("sara@example.com")
        val viewModel = viewModel()

        // The second seeded account turns its private setting off with no PIN set first, and the
        // server profile must come back public.
        viewModel.updatePrivate(false)
        rig.settle(viewModel)

        assertFalse(runBlocking { rig.profileService().getProfile() }.isPrivate)
        assertTrue(ScreenItem.SwitchRemoteItem(R.drawable.ic_private_eye, false, SettingsSwitchAction.PRIVATE_ACCOUNT) in shownItems(viewModel))
    }

    @Test
    fun refusedSaveShowsTheStoredValueAgain() {
        rig.signIn("jan@example.com")
        val viewModel = viewModel()
        var emitted = 0
        viewModel.profile.observeForever { emitted++ }
        shownItems(viewModel)
        val before = emitted
        // An expired token pair makes the newsletter save fail; the profile is emitted again and
        // the switch shows the stored false.
        AppConfig.defaultPreferences.edit().putString("token", """{"token":"expired","refresh_token":"expired"}""").commit()

        viewModel.updateNewsletter(true)
        rig.settle(viewModel)

        assertTrue(emitted > before)
        assertTrue(ScreenItem.SwitchRemoteItem(R.drawable.ic_newsletter, false, SettingsSwitchAction.NEWSLETTER) in shownItems(viewModel))
    }

    @Test
    fun withoutAccountOrDeviceIdentifierNothingIsSent() {
        val viewModel = viewModel()

        viewModel.updateGeneralUpdates(false)
        rig.settle(viewModel)

        // Neither signed in nor holding a device identifier, the switch change leaves no settings
        // cached for event 92.
        assertEquals(null, runBlocking { rig.database.eventDao.getSettings(SettingsRig.EVENT) })
    }
}
