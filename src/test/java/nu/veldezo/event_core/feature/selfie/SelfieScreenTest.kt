/*
 * Drives the selfie screen and the sheets around it as real fragments inside EventsScreenHost
 * activities. Navigation goes through a NavHostController whose navigators only record the
 * destination. setUp grants the camera permission, registers the view-model factories and injector
 * classes the host hands out, and loads main_nav_graph; tearDown resets the host's shared
 * registries and closes the graph. Each test navigates first; `open` then builds the fragment from
 * the current back-stack entry's arguments and attaches the same controller to its view, so
 * navigation from inside the fragment shows up in nav.currentDestination. Waits go through
 * graph.idleUntil, and server state is checked with the stored token through `get`.
 */
package nu.veldezo.event_core.feature.selfie

import android.Manifest
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.api.EventService
import app.ext.apiCall
import app.navigation.ImageOverlayDirections
import app.overlay.ImageOverlayListener
import app.selfie.listeners.SelfieCreateProfileCallback
import app.timeline.ActionTimelineToZenmeVexBottomSheetFragment
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayFragment
import nu.veldezo.event_core.feature.image_overlay.ImageOverlayType
import nu.veldezo.event_core.feature.selfie_action.ZenmeVex
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexBottomSheetFragment
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexViewModel
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment
import org.robolectric.shadows.ShadowAlertDialog
import zenmevex.ZenmeVexBottomSheetInjector
import androidx.core.content.FileProvider
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import app.api.SelfieService
import app.event.EventSelection
import app.repository.SelfieRepository
import app.selfie.SelfieInjector
import com.mylaps.eventapp.fivekada.R
import androidx.recyclerview.widget.RecyclerView
import app.api.ProfileService
import app.repository.ProfileRepository
import app.selfie.DynamicOverlayHolder
import config.AppConfig
import kotlinx.coroutines.runBlocking
import io.fotoapparat.characteristic.LensPosition
import nu.veldezo.event_core.feature.events.EventsScreenApp
import nu.veldezo.event_core.feature.events.EventsScreenHost
import nu.veldezo.event_core.feature.events.main
import nu.veldezo.event_core.feature.events.participants
import nu.veldezo.event_core.feature.main.MainViewModel
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testgraph.AppGraph

/**
 * The selfie screen, opened by action_global_selfie for event 92 and signed in as the seeded account jan: its
 * overlays from the server, a picture from the stand-in camera with the chosen overlay, back to the camera from the
 * confirmation, the share sheet, and the upload that posts the selfie on the timeline and closes the screen; beside it
 * the screens around the selfie: its actions sheet, the create-profile prompt and the image overlay.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventsScreenApp::class)
class SelfieScreenTest {

    /**
     * Property initialisers run once per test instance, so each test gets a new server on a free
     * port and a new graph.
     */
    private val graph = AppGraph(StubServer.start(port = 0))
    /**
     * The controller is built without an activity; its navigators and graph are added in setUp.
     */
    private val nav = NavHostController(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        EventSelection.context = graph.context as Application
        // With CAMERA granted, the camera helper can open a session and set its lens.
        shadowOf(graph.context as Application).grantPermissions(Manifest.permission.CAMERA)
        val main = graph.main()
        // Every request for MainViewModel returns the same `main` instance, while the
        // selfie-related factories below build a new view model on each call.
        EventsScreenHost.activityViewModels[MainViewModel::class.java] = { main }
        EventsScreenHost.viewModels[SelfieViewModel::class.java] = {
            SelfieViewModel(SelfieRepository(graph.service<SelfieService>()), graph.participants(), graph.analytics(19))
        }
        EventsScreenHost.viewModels[ZenmeVexViewModel::class.java] = { ZenmeVexViewModel(SelfieRepository(graph.service<SelfieService>())) }
        EventsScreenHost.injectors += listOf(SelfieInjector::class.java, ZenmeVexBottomSheetInjector::class.java,
            SelfieCreateProfileCallback::class.java, ImageOverlayListener::class.java)
        // Navigation looks up each destination's navigator by name when the graph is inflated, so
        // both "fragment" and "dialog" must be registered before setGraph.
        nav.navigatorProvider.addNavigator(Screens())
        nav.navigatorProvider.addNavigator(Sheets())
        nav.setGraph(R.navigation.main_nav_graph)
        // FileProvider keeps each authority's roots in a static cache, which an earlier test in this JVM filled with
        // its own application's (other) cache folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    @After
    fun tearDown() {
        // The host's view-model maps and injector list are static, and reset empties them so the
        // next test's registrations start from nothing.
        EventsScreenHost.reset()
        graph.close()
    }

    @Test
    fun picturesWithTheOverlayAreSharedAndPostedOnTheTimeline() {
        signIn("jan@example.com")
        nav.navigate(R.id.action_global_selfie)
        // The navigator only records the destination; the fragment itself is built by `open` on
        // the next line.
        assertEquals(R.id.selfieFragment, nav.currentDestination!!.id)
        val screen = open(SelfieFragment())
        val binding = screen.binding

        // The pager is empty until the overlays arrive from the server, so the test waits for
        // both.
        graph.idleUntil { screen.pageController.itemCount == 2 }
        assertEquals(listOf("Harbour frame", "Finish line"), screen.pageController.overlays.map { it.name })
        assertEquals(2, binding.overlayPager.adapter!!.itemCount)
        // The first overlay is the selected one before the user picks any other.
        assertEquals("Harbour frame", screen.viewModel.selectedOverlay!!.name)

        // The confirmation's back returns to the camera rather than leaving the screen.
        takePicture(screen)
        binding.confirmationContainer.actionButton.performClick()
        // The confirmation is hidden again, which shows the screen has returned to the camera.
        graph.idleUntil { binding.confirmationContainer.root.visibility == View.GONE }
        assertEquals(R.id.selfieFragment, nav.currentDestination!!.id)

        takePicture(screen)
        binding.confirmationContainer.button.performClick()
        // The share starts its activity asynchronously, so the test waits until an intent has been
        // started.
        graph.idleUntil { shadowOf(screen.requireActivity()).peekNextStartedActivity() != null }
        val chooser = shadowOf(screen.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The authority shows the picture is shared through the app's FileProvider, not as a raw
        // file path.
        assertEquals("com.mylaps.eventapp.fivekada.fileprovider", shared.authority)

        // The checkbox is ticked before uploading; with it ticked, the test then expects exactly
        // one MediaStore insert.
        binding.confirmationContainer.checkBox.isChecked = true
        binding.confirmationContainer.footerButton.performClick()
        graph.idleUntil { nav.currentDestination!!.id == R.id.timeline }

        assertEquals("Your selfie is saved and posted", ShadowToast.getTextOfLatestToast())
        // single() fails on zero inserts or on more than one, so the earlier share added nothing
        // to MediaStore.
        val stored = shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, stored.uri)
        assertEquals("image/jpeg", stored.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        val selfies = JSONObject(get("events/92/timeline")).toString()
        // The upload shows up on the server's timeline as a new selfie with id 502, the id after
        // the seeded 501.
        assertTrue(selfies.contains("selfie-502"))
    }

    @Test
    fun aRefusedUploadKeepsThePictureOnTheScreenForAnotherTry() {
        // Not signed in yet: the server refuses the upload.
        val screen = openSelfie()
        val binding = screen.binding
        takePicture(screen)

        binding.confirmationContainer.footerButton.performClick()
        // uploading going back to false marks the end of the refused attempt.
        graph.idleUntil { screen.viewModel.uploading.value == false }

        assertEquals(View.VISIBLE, binding.confirmationContainer.root.visibility)
        assertEquals(R.id.selfieFragment, nav.currentDestination!!.id)
        // No toast at all means the success message was not shown for the refused upload.
        assertNull(ShadowToast.getTextOfLatestToast())
        // The button stays enabled, which is what allows the second click below.
        assertTrue(binding.confirmationContainer.footerButton.isEnabled)

        // Once signed in, the same picture goes through.
        signIn("jan@example.com")
        binding.confirmationContainer.footerButton.performClick()
        graph.idleUntil { nav.currentDestination!!.id == R.id.timeline }
        // Only the posted picture was stored.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication().contentResolver).insertStatements.size)
    }

    @Test
    fun aNewPictureTakenAfterASharedOneIsSharedItself() {
        val screen = openSelfie()
        val binding = screen.binding

        // Two rounds of taking, sharing and returning to the camera each yield the Uri of the file
        // shared in that round.
        val shared = List(2) {
            takePicture(screen)
            binding.confirmationContainer.button.performClick()
            graph.idleUntil { shadowOf(screen.requireActivity()).peekNextStartedActivity() != null }
            @Suppress("DEPRECATION")
            val uri = shadowOf(screen.requireActivity()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
                .getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            binding.confirmationContainer.actionButton.performClick() // back to the camera
            graph.idleUntil { binding.confirmationContainer.root.visibility == View.GONE }
            Thread.sleep(1_000) // the shared file is named by the second it is written in
            uri
        }

        // The second share must point at a new file, not reuse the first one.
        assertNotEquals(shared[0], shared[1])
        assertTrue(shared[1].path!!.endsWith(".jpg"))
    }

    @Test
    fun theFlipButtonMovesTheCameraBetweenTheFrontAndTheBackLens() {
        nav.navigate(R.id.action_global_selfie)
        val screen = open(SelfieFragment())
        // The camera starts on the front lens, and each flip below waits for the lens to actually
        // change.
        graph.idleUntil { screen.cameraHelper.lens == LensPosition.Front }

        screen.binding.buttonFlipCamera.performClick()
        graph.idleUntil { screen.cameraHelper.lens == LensPosition.Back }
        screen.binding.buttonFlipCamera.performClick()
        graph.idleUntil { screen.cameraHelper.lens == LensPosition.Front }
    }

    @Test
    fun theDynamicOverlayShowsTheResultOfTheProfilesParticipant() {
        // sara's profile is linked to participant 920007, stored as the app stores them.
        signIn("sara@example.com")
        runBlocking {
            // The profile is stored before the participant, and both are stored before the screen
            // opens.
            storeProfile()
            graph.participants().retrieveParticipant(920007)
        }
        nav.navigate(R.id.action_global_selfie)
        val screen = open(SelfieFragment())
        // The test waits for both the linked participant and the two overlays, since each arrives
        // on its own.
        graph.idleUntil { screen.pagerAdapter.participant != null && screen.pagerAdapter.itemCount == 2 }
        assertEquals(920007L, screen.pagerAdapter.participant!!.id)

        // The second overlay is the dynamic one: its page draws the participant's result over the image.
        screen.pageController.onItemClick(1)
        assertEquals("Finish line", screen.viewModel.selectedOverlay!!.name)
        // ViewPager2 keeps its pages in an internal RecyclerView, which is its first child.
        val pages = screen.binding.overlayPager.getChildAt(0) as RecyclerView
        // The holder for page 1 exists only after the pager has laid that page out.
        graph.idleUntil { pages.findViewHolderForAdapterPosition(1) != null }
        val page = pages.findViewHolderForAdapterPosition(1) as DynamicOverlayHolder
        assertTrue(page.binding.dynamicOverlayImage.drawable != null)
    }

    @Test
    fun theImageOverlayShowsItsTypesTextsAndItsButtonClosesIt() {
        // The overlay texts depend on the selected event, so it is loaded from the server first
        // and cleared at the end because it is static.
        EventSelection.selectedEvent.value = runBlocking { apiCall { graph.service<EventService>().getEvent(92) } }.data
        val texts = mapOf(
            ImageOverlayType.TIMELINE to listOf("Welcome to the Harbour Run", "Follow the news and the runners you care about here.", View.GONE),
            ImageOverlayType.TRACKING to listOf("Live tracking", "Follow participants live on the course map.", View.VISIBLE),
        )
        for ((type, expected) in texts) {
            nav.navigate(ImageOverlayDirections(type))
            val binding = open(ImageOverlayFragment()).binding
            graph.idleUntil { binding.title.text.isNotEmpty() }
            // Title, body and the top title's visibility are compared as one list for each overlay
            // type.
            assertEquals(expected, listOf(binding.title.text.toString(), binding.text.text.toString(), binding.topTitle.visibility))

            binding.button.performClick()
            // The button navigates to the timeline for both overlay types.
            assertEquals(R.id.timeline, nav.currentDestination!!.id)
        }
        EventSelection.selectedEvent.value = null
    }

    @Test
    fun theSelfieActionsShareTheImageHandTheRemovalBackAndOpenANewSelfie() {
        signIn("jan@example.com")
        // The sheet gets the selfie's image URL on this server and its id 501 as navigation
        // arguments.
        nav.navigate(ActionTimelineToZenmeVexBottomSheetFragment(graph.server.baseUrl + "media/selfie-501.png", 501))
        val sheet = open(ZenmeVexBottomSheetFragment())
        var removed: Long? = null
        // The sheet hands the removal back as a fragment result on its parent manager, so the
        // listener records the id it carries.
        sheet.parentFragmentManager.setFragmentResultListener("selfie_removed", sheet.requireActivity()) { _, result ->
            removed = result.getLong("extra_selfie_id")
        }

        tap(sheet, ZenmeVex.SHARE)
        graph.idleUntil { shadowOf(sheet.requireActivity()).peekNextStartedActivity() != null }
        @Suppress("DEPRECATION")
        val shared = shadowOf(sheet.requireActivity()).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        @Suppress("DEPRECATION")
        assertEquals("com.mylaps.eventapp.fivekada.fileprovider", shared.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.authority)

        tap(sheet, ZenmeVex.REMOVE)
        // The removal waits for confirmation in an alert dialog, confirmed here through its
        // extra_button.
        ShadowAlertDialog.getLatestAlertDialog().findViewById<View>(R.id.extra_button).performClick()
        graph.idleUntil { removed != null }
        assertEquals(501L, removed)
        // After the removal, the sheet has dismissed itself.
        assertTrue(!sheet.isAdded)

        // A new sheet is opened in a new host with the same back-stack arguments, because the
        // first one is gone.
        val again = open(ZenmeVexBottomSheetFragment())
        tap(again, ZenmeVex.NEW)
        // NEW navigates to the selfie screen straight away, while the sheet closes only later, so
        // that is waited for.
        assertEquals(R.id.selfieFragment, nav.currentDestination!!.id)
        graph.idleUntil { !again.isAdded }
    }

    @Test
    fun theCreateProfilePromptLeadsToTheProfileAndClosesOnceAProfileExists() {
        nav.navigate(R.id.action_global_selfieCreateProfileBottomSheetFragment)
        val prompt = open(SelfieCreateProfileBottomSheetFragment())
        prompt.binding.createProfileButton.performClick()
        assertEquals(R.id.profile, nav.currentDestination!!.id)

        // Back on the prompt, once a profile is stored.
        nav.popBackStack()
        signIn("jan@example.com")
        runBlocking { storeProfile() }
        // The prompt reacts to the stored profile by navigating to the timeline; the test passes
        // only once it does.
        graph.idleUntil { nav.currentDestination!!.id == R.id.timeline }
    }

    /** The selfie screen, opened by its global action, once its two overlays are in the pager. */
    private fun openSelfie(): SelfieFragment {
        nav.navigate(R.id.action_global_selfie)
        // The returned screen already holds both overlays.
        return open(SelfieFragment()).also { screen -> graph.idleUntil { screen.pageController.itemCount == 2 } }
    }

    /** [screen] with the arguments of the destination [nav] is at, as a sheet where it is one. */
    private fun <F : Fragment> open(screen: F): F {
        // Each call builds a new host activity; setup() takes it through to resumed.
        val host = Robolectric.buildActivity(EventsScreenHost::class.java).setup().get()
        // The arguments come from the current back-stack entry, so the caller must navigate before
        // calling `open`.
        screen.arguments = nav.currentBackStackEntry!!.arguments
        // showNow and commitNow are both synchronous, so the fragment's view exists when
        // requireView runs on the next line.
        if (screen is DialogFragment) screen.showNow(host.supportFragmentManager, null)
        else host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // With the controller set on the root view, navigation started from inside the fragment
        // reaches `nav`.
        Navigation.setViewNavController(screen.requireView(), nav)
        return screen
    }

    /** The shutter, once the camera's session is open; the confirmation then shows the finished square photo. */
    private fun takePicture(screen: SelfieFragment) {
        // A non-null lens marks an open camera session; pressing the shutter before that would not
        // take a picture.
        graph.idleUntil { screen.cameraHelper.lens != null }
        screen.binding.buttonShutter.performClick()
        graph.idleUntil { screen.binding.confirmationContainer.root.visibility == View.VISIBLE }
        // The bitmap is 1024 pixels wide.
        assertEquals(1024, screen.viewModel.bitmap.value!!.width)
    }

    /** The action's row of the selfie-actions sheet, tapped. */
    private fun tap(sheet: ZenmeVexBottomSheetFragment, action: ZenmeVex) {
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.recycler)
        // The enum's ordinal is used as the adapter position, which assumes the sheet lists the
        // actions in ZenmeVex order.
        graph.idleUntil { rows.findViewHolderForAdapterPosition(action.ordinal) != null }
        rows.findViewHolderForAdapterPosition(action.ordinal)!!.itemView.performClick()
    }

    /** The signed-in account's profile, stored as the app stores it. */
    private suspend fun storeProfile() {
        val profiles = ProfileRepository(graph.service<ProfileService>(), graph.database.profileDao, graph.database.participantDao2,
            graph.database.eventDao)
        repeat(2) { profiles.retrieve() }
    }

    private fun signIn(email: String) {
        val body = """{"email":"$email","password":"secret123"}""".toRequestBody("application/json".toMediaType())
        val answer = OkHttpClient().newCall(Request.Builder().url(graph.server.accountUrl + "v2/login").post(body).build()).execute()
        AppConfig.defaultPreferences.edit().putString("token", JSONObject(answer.body!!.string()).getJSONObject("api_token").toString()).commit()
    }

    /**
     * Builds the request the same way as the helper in the selfie jobs test; the ApplicationId is
     * fixed at 92.
     */
    private fun get(path: String): String {
        val token = JSONObject(AppConfig.defaultPreferences.getString("token", "{}")!!).getString("token")
        val request = Request.Builder().url(graph.server.apiUrl + path).header("Authorization", "Bearer $token").header("ApplicationId", "92")
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    // The graph's screens and sheets as destinations only: the test shows the selfie screen itself.
    @Navigator.Name("fragment")
    private class Screens : Navigator<NavDestination>() {
        /**
         * Navigator's default navigate returns the destination without showing anything, so the
         * back stack moves but no fragment is created.
         */
        override fun createDestination() = NavDestination(this)
    }

    @Navigator.Name("dialog")
    private class Sheets : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }
}
