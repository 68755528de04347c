/*
 * Robolectric tests that drive the profile view models against a stub server running on a free
 * port, with no screens involved. Setup builds an AppGraph for event 92 and takes its context,
 * Moshi, database and Retrofit from it, so the ProfileRepository under test and the assertions
 * read the same database. Each test first puts its state in the preferences: a sign-in stores a
 * token, and selectEvent stores or clears the chosen event. It then calls view model methods and
 * polls the main looper with await until a LiveData or a database row shows the result. Teardown
 * closes the graph.
 */
package nu.veldezo.event_core.feature.profile

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.FirebaseTracker
import app.api.ProfileService
import app.article.bind.ArticleDataSource
import app.preferences.AppPreferences
import app.profile.RefreshDataEventLambda
import app.profile.qr.QrBitmapGenerator
import app.profilesetup.SetLocationEnabledContinuation
import app.profilesetup.UpdateAvatarContinuation
import app.profilesetup.sendNotificationSettings
import app.repository.ProfileRepository
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.squareup.moshi.Moshi
import config.AppConfig
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.db.EventDatabase
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.ProfileQr
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.profile.qr.ProfileQrViewModel
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsViewModel
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageViewModel
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupViewModel
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberViewModel
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberViewModel.LinkState
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import stubserver.StubServer
import testgraph.AppGraph
import java.time.Duration

/**
 * The profile jobs on their view models, built as ApplicationComponent's providers build them (ProfileRepository on
 * the main Retrofit, Moshi and the event database), signed in to the stand-in server as a seeded account.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileJobsTest {

    /**
     * Port 0 lets the server take any free port; JUnit builds a new instance for each test method,
     * so each test gets its own server.
     */
    private val server = StubServer.start(port = 0)
    private lateinit var context: Context
    private lateinit var database: EventDatabase
    private lateinit var moshi: Moshi
    private lateinit var graph: AppGraph
    private lateinit var repository: ProfileRepository
    /**
     * This is passed as the second argument to every view model built here. It is made from a
     * FirebaseTracker and the number 12.
     */
    private lateinit var analytics: ArticleDataSource

    @Before
    fun setUp() {
        // Context, Moshi, database and Retrofit all come from this graph, so what the repository
        // stores is what the profileDao reads below.
        graph = AppGraph(server, EVENT)
        context = graph.context
        // Each test starts with no event selected unless it calls selectEvent.
        AppPreferences.defaultPreferences.edit().remove("selected_event_id").commit()
        // A fixed device identifier is stored before any view model or request exists.
        AppConfig.shouldBackupPreferences.edit().putString("unique_identifier", "device-1").commit()
        moshi = graph.moshi
        database = graph.database
        val retrofit = graph.retrofit
        // The repository gets the ProfileService from the graph's Retrofit, plus the profile,
        // participant and event DAOs. The tests later check the profileDao directly for what it
        // saved.
        repository = ProfileRepository(
            retrofit.create(ProfileService::class.java), database.profileDao, database.participantDao2, database.eventDao
        )
        analytics = ArticleDataSource(FirebaseTracker(FirebaseAnalytics.getInstance(context)), 12)
    }

    @After
    fun tearDown() {
        graph.close()
    }

    // ---- helpers: signing in as the app stores it, selecting an event, waiting for the main looper

    private fun signIn(email: String) {
        // Posts the account's email and the shared test password to the account server's v1/login.
        val body = """{"email":"$email","password":"secret123"}""".toRequestBody("application/json".toMediaType())
        val response = OkHttpClient().newCall(Request.Builder().url(server.accountUrl + "v1/login").post(body).build()).execute()
        // The whole api_token object is kept as its JSON text under "token". commit writes it
        // synchronously, so the next view model already sees it.
        val token = JSONObject(response.body!!.string()).getJSONObject("api_token")
        AppConfig.defaultPreferences.edit().putString("token", token.toString()).commit()
    }

    /**
     * Passing null removes the key rather than storing a value, because putLong cannot hold null.
     * Without the key no event is selected.
     */
    private fun selectEvent(id: Long?) {
        AppPreferences.defaultPreferences.edit().apply { if (id == null) remove("selected_event_id") else putLong("selected_event_id", id) }.commit()
    }

    /**
     * Polls for up to 300 rounds. Each round advances the main looper by 20 ms, returns the first
     * non-null value, then sleeps 10 ms of real time so work on other threads can finish. That is
     * about 6 s of looper time before the test fails.
     */
    private fun <T> await(value: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(10)
        }
        // fail always throws, so the throw after it never runs. It only gives the body an ending
        // without a return value of type T.
        fail("no value came")
        throw IllegalStateException()
    }

    /**
     * The no-op observer keeps the LiveData active for the rest of the test, so values derived
     * from other sources get computed and dispatched.
     */
    private fun <T> LiveData<T>.observed(): LiveData<T> = also { it.observeForever { } }

    private fun profileViewModel() = ProfileViewModel(repository, analytics)

    private fun startNumberViewModel() = ProfileStartNumberViewModel(repository, analytics)

    // ---- the container loads the profile; global profile with my events, event profile with its feed

    @Test
    fun signedInGlobalProfileListsMyEvents() {
        signIn("sara@example.com")
        // With no event selected, the profile loads without event settings, as asserted below.
        selectEvent(null)
        val viewModel = profileViewModel()
        val profile = viewModel.profile.observed()
        viewModel.liveEvents.observed()
        var updated = false
        viewModel.profileUpdated.observeForever { updated = true }

        viewModel.retrieveProfile()
        await { profile.value }
        // Events are requested only after the profile has arrived.
        viewModel.retrieveEvents()
        val events = await { viewModel.liveEvents.value }

        assertEquals("Sara Peters", profile.value!!.fullName)
        assertNull(profile.value!!.eventSettings)
        assertEquals(listOf(92L), events.map { it.id })
        // Loading the global profile does not post profileUpdated.
        assertFalse(updated)
    }

    // ---- a tap's action fires once, not again for the next view of the profile

    @Test
    fun settingsTapFiresOnce() {
        val viewModel = profileViewModel()
        var opened = 0
        val firstView = Observer<Boolean?> { if (it != null) opened++ }
        viewModel.settings.observeForever(firstView)

        viewModel.onSettingsClick()
        viewModel.settings.removeObserver(firstView)
        // A new observer is handed the LiveData's current value at once. The count stays at 1 only
        // if the click is not delivered again to this second observer.
        viewModel.settings.observeForever { if (it != null) opened++ }

        assertEquals(1, opened)
    }

    @Test
    fun signedInEventProfileShowsStartNumberAndActivityFeed() {
        signIn("sara@example.com")
        selectEvent(EVENT)
        val viewModel = profileViewModel()
        val profile = viewModel.profile.observed()
        viewModel.listUpdatesLiveData.observed()

        viewModel.retrieveProfile()
        await { profile.value }
        // The feed is filled by invoking the refresh for RaceState.AFTER directly. The test then
        // waits for a non-empty list.
        RefreshDataEventLambda(viewModel, RaceState.AFTER).invoke()
        val feed = await { viewModel.listUpdatesLiveData.value?.takeIf { it.isNotEmpty() } }

        assertEquals("107", profile.value!!.eventSettings!!.startNumber)
        assertEquals(920007L, profile.value!!.participant!!.id)
        // Only started and finished entries carry a participant here. Other entries map to null
        // and are dropped.
        val participants = feed.mapNotNull {
            (it as? ListUpdate.ParticipantStarted)?.participant?.id ?: (it as? ListUpdate.ParticipantFinished)?.participant?.id
        }
        assertEquals(setOf(920007L), participants.toSet())
    }

    // ---- an anonymous visitor has no token, so nothing is loaded

    @Test
    fun anonymousVisitorLoadsNoProfile() {
        // No sign-in happens in this test, so it writes no token itself.
        selectEvent(EVENT)
        val viewModel = profileViewModel()
        var posted = false
        viewModel.profileUpdated.observeForever { posted = true }
        viewModel.profileFailed.observeForever { posted = true }

        viewModel.retrieveProfile(force = true)
        // One fixed 300 ms idle is used instead of await, because the expected result is that
        // nothing arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

        assertFalse(posted)
        assertEquals(false, viewModel.isProfileLoading.value)
        assertNull(runBlocking { database.profileDao.getProfile() })
    }

    // ---- the container's rules: a 403 initialises the profile; a new one without event settings goes to the wizard

    @Test
    fun forbiddenProfileIsInitialisedAndSentToTheSetupWizard() {
        signIn("jan@example.com")
        selectEvent(EVENT)
        val viewModel = profileViewModel()
        var updated = false
        var failed = false
        viewModel.profileUpdated.observeForever { updated = true }
        viewModel.profileFailed.observeForever { failed = true }

        viewModel.retrieveProfile(force = true)
        // Waits for whichever of the two events posts first, then checks that it was
        // profileUpdated.
        await { if (updated || failed) true else null }

        assertTrue(updated)
        assertFalse(failed)
        // Afterwards the repository returns a profile with Jan's first name.
        assertEquals("Jan", runBlocking { repository.retrieve() }.data!!.profile.firstName)
    }

    @Test
    fun profileWithEventSettingsGoesToTheNewsletterPrompt() {
        signIn("sara@example.com")
        selectEvent(EVENT)
        val viewModel = profileViewModel()
        var updated = false
        var failed = false
        viewModel.profileUpdated.observeForever { updated = true }
        viewModel.profileFailed.observeForever { failed = true }

        viewModel.retrieveProfile(force = true)
        await { if (updated || failed) true else null }

        // When the profile already has event settings, the result is profileFailed rather than
        // profileUpdated. The test name links that outcome to the newsletter prompt.
        assertTrue(failed)
        assertFalse(updated)
    }

    // ---- the QR code holds the participant id and the pin code as Base64 JSON

    @Test
    fun profileQrReadsBackAsParticipantAndCode() {
        signIn("sara@example.com")
        selectEvent(EVENT)
        val profile = runBlocking { repository.retrieve() }.data!!.profile
        val viewModel = ProfileQrViewModel(moshi, analytics)
        // The participant id and the profile's nickname are serialised with the view model's
        // Moshi. They are then Base64-encoded with NO_WRAP, which adds no line breaks.
        val payload = Base64.encodeToString(
            viewModel.moshi.adapter(ProfileQr::class.java).toJson(ProfileQr(profile.participant!!.id, profile.nickname)).toByteArray(),
            Base64.NO_WRAP
        )

        QrBitmapGenerator(viewModel, payload).generate()
        val bitmap: Bitmap = viewModel.qrBitmap.value!!
        // getPixels fills one ARGB int per pixel, row by row, with the bitmap's width as stride.
        // ZXing turns these into luminance, binarizes them and decodes the QR text.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
        // DEFAULT decoding also reads the unwrapped Base64, reversing the encoding above.
        val qr = moshi.adapter(ProfileQr::class.java).fromJson(String(Base64.decode(read, Base64.DEFAULT)))!!

        // Reading back 920007 and "1234" shows the QR round trip kept both fields.
        assertEquals(ProfileQr(920007, "1234"), qr)
    }

    // ---- a start number is linked, a taken one refused, then unlinked

    @Test
    fun startNumberIsLinkedThenUnlinked() {
        signIn("sara@example.com")
        selectEvent(EVENT)
        val viewModel = startNumberViewModel()
        // canSubmit is observed so that it stays active while the text changes.
        viewModel.canSubmit.observed()

        viewModel.onStartNumberTextChanged("103")
        viewModel.link()
        val linked = await { viewModel.linkState.value as? LinkState.Linked }
        viewModel.unlink()
        // After unlinking, the test waits for the state to return to Unknown before reading the
        // stored profile.
        await { viewModel.linkState.value as? LinkState.Unknown }
        val after = runBlocking { database.profileDao.getProfile() }

        // Text 103 links participant 920003. After unlinking, the stored profile has neither a
        // start number nor a participant.
        assertEquals(920003L, linked.participant.id)
        assertNull(after!!.eventSettings!!.startNumber)
        assertNull(after.participant)
    }

    @Test
    fun takenOrUnknownStartNumberIsInvalid() {
        signIn("jan@example.com")
        selectEvent(EVENT)
        // The profile is stored first, so the view model has a profile to link against.
        runBlocking { repository.retrieve() }
        val viewModel = startNumberViewModel()

        // This test uses the other pair of entry points, setStartNumber and connect.
        viewModel.setStartNumber("107")
        viewModel.connect()
        val taken = await { viewModel.linkState.value as? LinkState.Invalid }
        viewModel.setStartNumber("9999")
        viewModel.connect()
        // The state may still hold the earlier 409 Invalid, so the test waits for an Invalid with
        // a different code.
        val unknown = await { (viewModel.linkState.value as? LinkState.Invalid)?.takeIf { it.code != 409 } }

        // 107 is Sara's number, so it is refused with 409. 9999 is refused with 422.
        assertEquals(409, taken.code)
        assertEquals(422, unknown.code)
    }

    @Test
    fun submitNeedsTextUnlessLinked() {
        val viewModel = startNumberViewModel()
        val canSubmit = viewModel.canSubmit.observed()
        val profile = nu.veldezo.event_core.data.model.Profile(1, "A", "B", eventSettings = EventSettings(
            eventId = EVENT, role = null, name = null, nextRanking = false, general = true, liveTracking = true
        ))

        // These event settings set no start number, and the resulting linkState is Available, as
        // asserted below.
        viewModel.updateLinkState(profile)
        viewModel.setStartNumber("")
        // Empty text blocks submitting, while "12" allows it.
        val emptyAvailable = canSubmit.value
        viewModel.setStartNumber("12")

        assertEquals(false, emptyAvailable)
        assertEquals(true, canSubmit.value)
        assertEquals(LinkState.Available, viewModel.linkState.value)
    }

    // ---- what each wizard page saves

    @Test
    fun wizardPagesSaveRoleNotificationsGpsAndImage() {
        signIn("jan@example.com")
        selectEvent(EVENT)
        runBlocking { repository.retrieve() }
        val setup = ProfileSetupViewModel(repository)
        var permissionRequested = false
        setup.permissionRequest.observeForever { permissionRequested = true }
        // The SavedStateHandle marks this GPS page as the last one.
        val gps = ProfileSetupGpsViewModel(SavedStateHandle(mapOf("extra_is_last_page" to true)), repository)
        val state = gps.state.observed()
        val image = ProfileSetupImageViewModel(SavedStateHandle(), repository)

        setup.role = ProfileRole.VOLUNTEER
        setup.connect(true)
        await { setup.page.value?.takeIf { it == 1 } }
        // The notification settings are saved by launching the suspend extension in the setup view
        // model's own scope. Page 2 is the sign that the save finished.
        setup.viewModelScope.launch {
            setup.sendNotificationSettings(EventSettings(role = null, name = null, nextRanking = false, general = false, liveTracking = true))
        }
        await { setup.page.value?.takeIf { it == 2 } }
        gps.viewModelScope.launch { SetLocationEnabledContinuation(gps, true).invoke() }
        // gpsEnabled is awaited before granting permission, so the enable step has finished first.
        await { gps.gpsEnabled.value?.takeIf { it } }
        gps.setPermissionGranted(true)
        image.viewModelScope.launch { UpdateAvatarContinuation(image, byteArrayOf(1, 2, 3)).invoke() }
        // Waits until the stored profile carries an avatar URL. The role, notification and GPS
        // assertions then read that same row.
        val saved = await { runBlocking { database.profileDao.getProfile() }?.takeIf { it.avatarUrl != null } }

        assertEquals(2, setup.page.value)
        // An event is selected, so connecting saves the role and moves pages instead of requesting
        // permission.
        assertFalse(permissionRequested)
        assertEquals(ProfileRole.VOLUNTEER, saved.eventSettings!!.role)
        assertFalse(saved.eventSettings!!.general)
        assertTrue(saved.eventSettings!!.liveTracking)
        assertTrue(saved.eventSettings!!.gpsTrackingEnabled)
        assertNotNull(saved.avatarUrl)
        assertTrue(state.value is ProfileSetupGpsViewModel.GpsStatus.Enabled)
    }

    @Test
    fun gpsPageAsksForPermissionBeforeItIsEnabled() {
        val gps = ProfileSetupGpsViewModel(SavedStateHandle(), repository)
        val state = gps.state.observed()

        // Without any change, the state starts as Disabled.
        val off = state.value
        gps.gpsEnabled.value = true
        // Turning GPS on without granted permission gives PermissionNeeded.
        val needsPermission = state.value

        assertEquals(ProfileSetupGpsViewModel.GpsStatus.Disabled, off)
        assertEquals(ProfileSetupGpsViewModel.GpsStatus.PermissionNeeded, needsPermission)
    }

    @Test
    fun roleWithoutSelectedEventRequestsPermissionInsteadOfSaving() {
        selectEvent(null)
        val setup = ProfileSetupViewModel(repository)
        var permissionRequested = false
        setup.permissionRequest.observeForever { permissionRequested = true }

        // The assertions follow with no looper idling, so the permission request and page 0 are
        // already visible when connect returns.
        setup.connect(true)

        assertTrue(permissionRequested)
        assertEquals(0, setup.page.value)
    }

    private companion object {
        /**
         * This event id goes into the AppGraph and selected_event_id, and it is the one id
         * expected in the signed-in events list.
         */
        const val EVENT = 92L
    }
}
