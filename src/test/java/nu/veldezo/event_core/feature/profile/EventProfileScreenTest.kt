package nu.veldezo.event_core.feature.profile

import android.animation.ValueAnimator
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentNewsletterBottomSheetBinding
import app.preferences.AppPreferences
import com.mylaps.eventapp.fivekada.R
import config.AppConfig
import nu.veldezo.event_core.databinding.FragmentProfileEventBinding
import nu.veldezo.event_core.databinding.FragmentProfileQrBottomSheetBinding
import nu.veldezo.event_core.databinding.FragmentProfileStartNumberBottomSheetBinding
import nu.veldezo.event_core.feature.main.MainActivity
import nu.veldezo.event_core.feature.newsletter.NewsletterBottomSheetFragment
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.signIn
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import start.StartApp
import start.StartedAppTest
import stubserver.StubServer

/**
 * The signed-in event profile as the app opens it: Sara's profile on the running Harbour Run, its feed,
 * its QR sheet and the start-number sheet its "Connect your start number" row opens.
 */
class EventProfileScreenTest : StartedAppTest() {

    private val server = StubServer.start(port = 0)

    @Before
    fun setUp() {
        StartApp.pointAt(server)
        AppConfig.shouldBackupPreferences.edit().putString("unique_identifier", "device-1").commit()
        // Animations end at once, as in the start command (the race finish's confetti runs for ever).
        ValueAnimator.setDurationScale(0f)
    }

    @After
    fun stopOwnServer() = server.stop()

    /** Starts the app on the Harbour Run, signs in as Sara, opens the profile tab and returns the event profile's binding. */
    private fun openEventProfile(): Pair<MainActivity, FragmentProfileEventBinding> {
        AppConfig.defaultPreferences.edit().remove("token").commit()
        val main = start { putExtra("event_id", "92") }
        signIn(server, "sara@example.com")
        main.navController.navigate(R.id.profile)
        settle()
        main.navController.popBackStack(R.id.profile, false)
        val profile = main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .filterIsInstance<ProfileFragment>().single()
        val event = profile.childFragmentManager.fragments.filterIsInstance<EventProfileFragment>().single()
        return main to event.binding
    }

    private inline fun <reified T> MainActivity.sheet(): T = supportFragmentManager.primaryNavigationFragment!!
        .childFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun theEventProfileShowsItsRaceAndFeedAndOpensTheQrSheetAndTheScanner() {
        val (main, binding) = openEventProfile()

        assertEquals("Race on", binding.title.text.toString())
        assertEquals("5K", binding.startNumberLabel.text.toString())
        assertTrue(binding.activityRecycler.isVisible)
        assertEquals(1, (binding.activityRecycler.adapter as RecyclerView.Adapter<*>).itemCount)

        binding.qrButton.performClick()
        settle()
        assertEquals(R.id.profileQrBottomSheetFragment, main.navController.currentDestination?.id)
        FragmentProfileQrBottomSheetBinding.bind(main.sheet<ProfileQrBottomSheetFragment>().requireView()).scanQrButton.performClick()
        settle()
        assertEquals(R.id.scanQrFragment, main.navController.currentDestination?.id)
    }

    @Test
    fun connectingAStartNumberRefusesATakenOneLinksAFreeOneAndUnlinks() {
        // Jan holds start number 101; Sara's 107 is unlinked, so her profile asks her to connect one.
        call("POST", "events/92/profile", signIn(server), """{"event_settings":{"role":"participant","start_number":"101"}}""")
        call("DELETE", "events/92/profile/start-number", signIn(server, "sara@example.com"), null)
        val (main, binding) = openEventProfile()
        assertEquals("Connect your start number", binding.startNumberLabel.text.toString())

        binding.startNumberButton.performClick()
        settle()
        val sheet = FragmentProfileStartNumberBottomSheetBinding.bind(main.sheet<ProfileStartNumberBottomSheetFragment>().requireView())
        sheet.startNumberLayout.startNumberInput.setText("101")
        sheet.connectButton.performClick()
        settle()
        val refused = sheet.titleView.text.toString()
        sheet.startNumberLayout.startNumberInput.setText("103")
        sheet.connectButton.performClick()
        settle()
        val linked = sheet.titleView.text.toString()
        sheet.disconnectButton.performClick()
        settle()

        assertEquals("This start number is already linked to another profile.", refused)
        assertEquals("Start number linked to the 5K.", linked)
        assertEquals(View.GONE, sheet.disconnectButton.visibility)
        assertTrue(call("GET", "events/92/profile", signIn(server, "sara@example.com"), null)
            .getJSONObject("data").getJSONObject("event_settings").isNull("start_number"))
    }

    @Test
    fun tappingTheNewsletterSheetsLoaderClosesOnlyTheSheet() {
        // Her race's finish dialog was shown before: had it opened first, the sheet would not open over it
        AppPreferences.defaultPreferences.edit().putString("race_finish_shown", "920007").commit()
        signIn(server, "sara@example.com")
        val main = start { putExtra("event_id", "92") }
        // The timeline has stored her profile (the profile screen asks only about a stored one)
        (1..10).first { settle(); main.viewModel.profile.value != null }
        main.navController.navigate(R.id.profile)
        // Sara is not subscribed yet, so her profile asks about the event's newsletter
        // (once the server has answered, which takes longer on a busy machine)
        (1..10).first { settle(); main.navController.currentDestination?.id == R.id.newsletterBottomSheetFragment }
        val sheet = FragmentNewsletterBottomSheetBinding.bind(main.sheet<NewsletterBottomSheetFragment>().requireView())

        sheet.signUpButton.performClick()
        sheet.loader.performClick()
        settle()

        assertFalse(main.isFinishing)
        assertEquals(R.id.profile, main.navController.currentDestination?.id)
    }

    private fun call(method: String, path: String, token: String, json: String?): JSONObject {
        val request = Request.Builder().url(server.apiUrl + path).header("Authorization", "Bearer $token")
            .method(method, json?.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string().ifEmpty { "{}" }) }
    }
}
