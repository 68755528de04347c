package nu.veldezo.event_core.feature.settings

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import app.api.ProfileService
import app.settings4.CountryFragmentInjector
import app.startnumber.StartNumberCallback
import com.mylaps.eventapp.fivekada.R
import editprofile2.EditProfileNameCallback
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.events.EventsScreenHost
import nu.veldezo.event_core.feature.events.HostedScreenTest
import nu.veldezo.event_core.feature.events.profiles
import nu.veldezo.event_core.feature.events.recordingNavController
import nu.veldezo.event_core.feature.events.signIn
import nu.veldezo.event_core.feature.events.startHost
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberViewModel
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import nu.veldezo.event_core.feature.settings.editprofile.country.SettingsEditProfileCountryFragment
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment
import nu.veldezo.event_core.feature.settings.editprofile.startnumber.SettingsEditProfileStartNumberFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeFragment
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import settingspincode.SettingsPinCodeInjector

/**
 * The edit-profile screens that share the editProfile graph's view model, through their screens: a country picked
 * from the menu, and a first name typed, each saved to the signed-in account's profile (each refused first when
 * missing); a taken start number refused on its screen; the private account's PIN typed on its keypad.
 */
class SettingsEditProfileScreensTest : HostedScreenTest() {

    /**
     * Signs Jan in and shows [screen] in a host with [injector], on a navigation controller taken along [path] (set
     * before the screen, which finds it when it opens).
     */
    private fun showSignedIn(screen: Fragment, injector: Class<*>, vararg path: Int): NavHostController {
        graph.signIn("jan@example.com")
        val host = graph.startHost(injector)
        val nav = recordingNavController(host, host.findViewById(android.R.id.content), *path, owner = host)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return nav
    }

    /** The list of the popup window shown last (the country menu). */
    private fun shownMenu(): ListView {
        val global = Class.forName("android.view.WindowManagerGlobal")
        @Suppress("UNCHECKED_CAST")
        val windows = global.getMethod("getWindowViews").invoke(global.getMethod("getInstance").invoke(null)) as List<View>
        fun View.list(): ListView? = this as? ListView ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).list() } }
        return windows.last().list()!!
    }

    @Test
    fun aCountryPickedFromTheMenuIsSavedToTheProfile() {
        // The edit-profile graph's view model, as ViewModelComponent's provider builds it (analytics 21).
        EventsScreenHost.viewModels[SettingsEditProfileViewModel::class.java] =
            { SettingsEditProfileViewModel(graph.profiles(), graph.analytics(21)) }
        val screen = SettingsEditProfileCountryFragment()
        val nav = showSignedIn(screen, CountryFragmentInjector::class.java, R.id.editProfile,
            R.id.settingsEditProfileCountryFragment)

        // The stored country shown; saved before one is picked, the field says to choose one.
        graph.idleUntil { screen.binding.country.text == "Netherlands" }
        screen.binding.saveButton.performClick()
        assertEquals(R.string.settings_edit_profile_country_required, screen.binding.country.error)
        screen.binding.country.performClick()
        val belgium = screen.countries.indexOfFirst { it.alpha2 == "be" }
        shownMenu().performItemClick(null, belgium, belgium.toLong())
        assertEquals(screen.countries[belgium].displayName, screen.binding.country.editText.text.toString())
        screen.binding.saveButton.performClick()

        // Saved, the screen closes back to edit profile.
        graph.idleUntil { nav.currentDestination?.id == R.id.settingsEditProfileFragment }
        assertEquals("be", runBlocking { graph.service<ProfileService>().getProfileForEvent(92) }.country)
    }

    @Test
    fun aFirstNameTypedOnItsScreenIsSavedToTheProfile() {
        EventsScreenHost.viewModels[SettingsEditProfileViewModel::class.java] =
            { SettingsEditProfileViewModel(graph.profiles(), graph.analytics(21)) }
        val screen = SettingsEditProfileNameFragment()
        showSignedIn(screen, EditProfileNameCallback::class.java, R.id.editProfile, R.id.settingsEditProfileNameFragment)

        graph.idleUntil { screen.binding.firstName.editText.text.isNotEmpty() } // the stored names filled in first
        screen.binding.firstName.editText.setText("")
        screen.binding.saveButton.performClick()
        assertEquals(R.string.register_first_name_error_required, screen.binding.firstName.error)
        screen.binding.firstName.editText.setText("Johan")
        screen.binding.saveButton.performClick()

        graph.idleUntil { runBlocking { graph.service<ProfileService>().getProfileForEvent(92) }.first_name == "Johan" }
    }

    @Test
    fun aTakenStartNumberKeepsItsScreenOpenWithTheReason() {
        EventsScreenHost.viewModels[ProfileStartNumberViewModel::class.java] =
            { ProfileStartNumberViewModel(graph.profiles(), graph.analytics(14)) }
        val screen = SettingsEditProfileStartNumberFragment()
        val nav = showSignedIn(screen, StartNumberCallback::class.java, R.id.settingsEditProfileStartNumberFragment)

        screen.requireView().findViewById<EditText>(R.id.startNumberInput).setText("107") // Sara's number
        screen.requireView().findViewById<View>(R.id.connectButton).performClick()

        val title = screen.requireView().findViewById<TextView>(R.id.title)
        graph.idleUntil { title.text.isNotEmpty() }
        assertEquals(screen.getString(R.string.profile_setup_start_number_already_claimed_title), title.text.toString())
        assertEquals(R.id.settingsEditProfileStartNumberFragment, nav.currentDestination?.id)
    }

    @Test
    fun aMistypedPinDigitIsDeletedOnTheKeypadBeforeThePinIsSaved() {
        EventsScreenHost.viewModels[SettingsPinCodeViewModel::class.java] = { SettingsPinCodeViewModel(graph.profiles()) }
        val screen = SettingsPinCodeFragment()
        val nav = showSignedIn(screen, SettingsPinCodeInjector::class.java, R.id.settingsFragment, R.id.settingsPinCodeFragment)
        val keyboard = screen.binding.keyboard
        fun type(pin: String) = pin.forEach { keyboard.grid.findViewWithTag<View>("digit$it").performClick() }

        type("4322")
        assertTrue(keyboard.buttonScanQr.isShown) // the keypad's delete key
        keyboard.buttonScanQr.performClick()
        type("1")
        keyboard.followImage.performClick()
        graph.idleUntil { screen.binding.status.text == screen.getString(R.string.settings_pin_code_status_second_entry) }
        type("4321")
        keyboard.followImage.performClick()

        // Saved, the screen closes back to the settings.
        graph.idleUntil { nav.currentDestination?.id == R.id.settingsFragment }
        assertEquals("4321", runBlocking { graph.service<ProfileService>().getProfileForEvent(92) }.pincode)
    }
}
