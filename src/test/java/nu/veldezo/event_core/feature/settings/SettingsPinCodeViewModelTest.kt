/*
 * Drives SettingsPinCodeViewModel digit by digit, as the keypad does, with the first seeded
 * account signed in on a fresh rig. A PIN is taken only when the same four digits are entered
 * twice, and the outcome is read back from the server's profile.
 */
package nu.veldezo.event_core.feature.settings

import android.app.Application
import com.mylaps.eventapp.fivekada.R
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The private-account PIN, entered twice on the keyboard, saved to the profile; a mismatched pair is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsPinCodeViewModelTest {

    private lateinit var rig: SettingsRig
    private lateinit var viewModel: SettingsPinCodeViewModel

    @Before
    fun setUp() {
        rig = SettingsRig()
        rig.signIn("jan@example.com")
        viewModel = SettingsPinCodeViewModel(rig.profileRepository())
        // Both stay observed for the whole test, so their values can be asserted after each entry.
        viewModel.success.observeForever {}
        viewModel.shake.observeForever {}
    }

    @After
    fun tearDown() = rig.close()

    /**
     * Adds each character as one digit, verifies the input, then waits for any save the view model
     * started.
     */
    private fun enter(pin: String) {
        pin.forEach(viewModel::addDigit)
        viewModel.verifyPinInput()
        rig.settle(viewModel)
    }

    @Test
    fun pinEnteredTwiceMakesTheAccountPrivate() {
        enter("4321")
        assertEquals(R.string.settings_pin_code_status_second_entry, viewModel.statusMessage.value)
        assertEquals("", viewModel.pinText.value)

        enter("4321")

        assertEquals(true, viewModel.success.value)
        val profile = runBlocking { rig.profileService().getProfile() }
        assertTrue(profile.isPrivate)
        assertEquals("4321", profile.pincode)
    }

    @Test
    fun mismatchedSecondEntryIsRefusedAndStartsOver() {
        enter("4321")
        // A different second entry clears the held PIN (pinCode null), sets shake and leaves the
        // server account public.
        enter("1111")

        assertEquals(R.string.settings_pin_code_status_no_match, viewModel.statusMessage.value)
        assertEquals(true, viewModel.shake.value)
        assertNull(viewModel.pinCode)
        assertNull(viewModel.success.value)
        assertFalse(runBlocking { rig.profileService().getProfile() }.isPrivate)
    }

    @Test
    fun incompletePinIsNotTaken() {
        // Two digits are fewer than the four the other tests use; nothing is held and the status
        // still asks for the first entry.
        enter("12")

        assertNull(viewModel.pinCode)
        assertEquals(R.string.settings_pin_code_status_first_entry, viewModel.statusMessage.value)
    }
}
