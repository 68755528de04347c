package nu.veldezo.event_core.feature.profile.setup

import android.view.View
import app.profilesetup.ProfileSetupAdapter
import com.mylaps.eventapp.fivekada.R
import config.AppConfig
import nu.veldezo.event_core.databinding.FragmentProfileSetupBinding
import nu.veldezo.event_core.databinding.FragmentProfileSetupStartNumberBinding
import nu.veldezo.event_core.feature.main.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import start.StartApp
import start.StartedAppTest
import stubserver.StubServer

/**
 * The set-up wizard as the app opens it: signed in as Jan, whose profile is not made yet, the profile tab
 * of an event initialises it and opens the wizard, whose pager holds the pages ProfileSetupAdapter orders for the
 * event; on the start-number page a taken number is refused and a free one linked.
 */
class ProfileSetupWizardTest : StartedAppTest() {

    private val server = StubServer.start(port = 0)
    private lateinit var token: String

    @Before
    fun setUp() {
        StartApp.pointAt(server)
        AppConfig.shouldBackupPreferences.edit().putString("unique_identifier", "device-1").commit()
        token = signIn(server)
    }

    @After
    fun stopOwnServer() = server.stop()

    /** Starts the app on [event] as its launcher does, opens the profile tab and returns the wizard it goes to. */
    private fun openWizard(event: Long): ProfileSetupFragment {
        val main = start { putExtra("event_id", "$event") }
        main.navController.navigate(R.id.profile)
        settle()
        assertEquals(R.id.profileSetupFragment, main.navController.currentDestination?.id)
        return main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<ProfileSetupFragment>().single()
    }

    /** The pages of the wizard's pager, each as its class and whether it is told it is the last page. */
    private fun pages(wizard: ProfileSetupFragment): List<Pair<Class<*>, Boolean>> {
        val adapter = FragmentProfileSetupBinding.bind(wizard.requireView()).pager.adapter as ProfileSetupAdapter
        return (0 until adapter.itemCount).map { adapter.createFragment(it) }
            .map { it.javaClass to it.requireArguments().getBoolean("extra_is_last_page") }
    }

    /** Taps the view [id] on the wizard's page of class [page]. */
    private fun tap(wizard: ProfileSetupFragment, page: Class<*>, id: Int) {
        wizard.childFragmentManager.fragments.single { page.isInstance(it) }.requireView().findViewById<View>(id).performClick()
        settle()
    }

    @Test
    fun anEventWithGpsEndsTheWizardOnTheGpsPageWhoseSkipEndsItWithTheRoleSaved() {
        val wizard = openWizard(92)
        val main = wizard.requireActivity() as MainActivity

        assertEquals(listOf(
            ProfileSetupImageFragment::class.java to false, ProfileSetupNotificationsFragment::class.java to false,
            ProfileSetupRoleFragment::class.java to false, ProfileSetupStartNumberFragment::class.java to false,
            ProfileSetupGpsFragment::class.java to true,
        ), pages(wizard))
        tap(wizard, ProfileSetupImageFragment::class.java, R.id.secondaryButton)
        tap(wizard, ProfileSetupNotificationsFragment::class.java, R.id.nextButton)
        tap(wizard, ProfileSetupRoleFragment::class.java, R.id.toggle2)
        tap(wizard, ProfileSetupRoleFragment::class.java, R.id.nextButton)
        tap(wizard, ProfileSetupStartNumberFragment::class.java, R.id.skipButton)
        tap(wizard, ProfileSetupGpsFragment::class.java, R.id.skipButton)

        assertEquals("volunteer", eventSettings(92).getString("role"))
        // Back on the profile, which asks about the event's newsletter once
        assertEquals(listOf(R.id.profile, R.id.newsletterBottomSheetFragment),
            listOf(main.navController.previousBackStackEntry?.destination?.id, main.navController.currentDestination?.id))
    }

    @Test
    fun anEventWithoutGpsEndsOnTheStartNumberPageWhichRefusesATakenNumberAndLinksAFreeOne() {
        // Sara holds start number 1 of the event.
        val sara = JSONObject().put("event_settings", JSONObject().put("start_number", "1")).toString()
        OkHttpClient().newCall(Request.Builder().url(server.apiUrl + "events/93/profile")
            .header("Authorization", "Bearer " + signIn(server, "sara@example.com"))
            .patch(sara.toRequestBody("application/json".toMediaType())).build()).execute().close()
        token = signIn(server)
        val wizard = openWizard(93)
        assertEquals(listOf(
            ProfileSetupImageFragment::class.java to false, ProfileSetupNotificationsFragment::class.java to false,
            ProfileSetupRoleFragment::class.java to false, ProfileSetupStartNumberFragment::class.java to true,
        ), pages(wizard))

        FragmentProfileSetupBinding.bind(wizard.requireView()).pager.setCurrentItem(3, false)
        settle()
        val page = wizard.childFragmentManager.fragments.filterIsInstance<ProfileSetupStartNumberFragment>().single()
        val binding = FragmentProfileSetupStartNumberBinding.bind(page.requireView())
        binding.startNumberLayout.startNumberInput.setText("1")
        binding.connectButton.performClick()
        settle()
        val refused = binding.startNumberLayout.filledExposedDropdown.error?.toString()
        binding.startNumberLayout.startNumberInput.setText("2")
        binding.connectButton.performClick()
        settle()

        assertEquals("Start number 1 is linked to another profile.", refused)
        assertEquals("2", eventSettings(93).getString("start_number"))
    }

    /** Jan's settings for [event] as the server holds them. */
    private fun eventSettings(event: Long): JSONObject {
        val request = Request.Builder().url(server.apiUrl + "events/$event/profile").header("Authorization", "Bearer $token").build()
        return JSONObject(OkHttpClient().newCall(request).execute().body!!.string()).getJSONObject("data").getJSONObject("event_settings")
    }
}
