/*
 * Checks the share-result view model past its screen: which prompt the selfie button raises, and
 * how a result image is stored and handed to the share chooser. setUp logs the second seeded
 * account in over HTTP and stores its token; each view model is built only after its profile and
 * participant are fetched into Room, and viewModel waits until the participant is loaded before
 * returning it.
 */
package nu.veldezo.event_core.feature.share_result

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.api.ProfileService
import app.api.RaceService
import app.event.EventSelection
import app.repository.ProfileRepository
import app.repository.RaceRepository
import app.share.SelfieClickedCoroutine
import app.share.saveImageTemp
import config.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.events.participants
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubserver.StubServer
import testgraph.AppGraph

/**
 * The share-result screen past its overlay: the selfie button's rule (the signed-in participant goes on to the
 * selfie, anyone else gets the create-profile prompt) and the result image stored for the share chooser, signed in
 * as the seeded account whose profile is linked to participant 920007 of event 92.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareResultScreenTest {

    /**
     * Port 0 lets the server take any free port; the graph and its database are closed after each
     * test.
     */
    private val graph = AppGraph(StubServer.start(port = 0))

    @Before
    fun setUp() {
        EventSelection.context = RuntimeEnvironment.getApplication()
        val body = """{"email":"sara@example.com","password":"secret123"}""".toRequestBody("application/json".toMediaType())
        val answer = OkHttpClient().newCall(Request.Builder().url(graph.server.accountUrl + "v2/login").post(body).build()).execute()
        // Only the api_token object of the login answer is stored, as JSON, under the token key.
        AppConfig.defaultPreferences.edit().putString("token", JSONObject(answer.body!!.string()).getJSONObject("api_token").toString()).commit()
    }

    @After
    fun tearDown() = graph.close()

    private val participants by lazy { graph.participants() }

    // As ApplicationComponent's SwitchingProvider builds it for the screen.
    private fun viewModel(participantId: Long): ShareResultViewModel {
        val profiles = ProfileRepository(graph.service<ProfileService>(), graph.database.profileDao, graph.database.participantDao2,
            graph.database.eventDao)
        // The profile is retrieved twice and the participant once into Room before the view model
        // reads them.
        runBlocking {
            repeat(2) { profiles.retrieve() }
            participants.retrieveParticipant(participantId)
        }
        val viewModel = ShareResultViewModel(profiles, participants,
            RaceRepository(graph.service<RaceService>(), graph.database.raceDao, graph.database.shortcutDao))
        // Each state the assertions read gets an observer before participantId is set.
        viewModel.participant.observeForever {}
        viewModel.showQrCodeState.observeForever {}
        viewModel.showShareTextState.observeForever {}
        viewModel.participantId.value = participantId
        graph.idleUntil { viewModel.participant.value != null }
        return viewModel
    }

    private fun tapSelfie(viewModel: ShareResultViewModel) =
        runBlocking { SelfieClickedCoroutine(viewModel, null).invoke(CoroutineScope(coroutineContext)) }

    @Test
    fun selfieButtonLeadsTheOwnParticipantToTheSelfieAndOthersToTheCreateProfilePrompt() {
        // Participant 920007 is linked to the signed-in profile, so it gets the share-text state;
        // 920001 gets the QR-code state instead.
        val own = viewModel(920007)
        tapSelfie(own)
        assertEquals(true, own.showShareTextState.value)
        assertNull(own.showQrCodeState.value)

        val other = viewModel(920001)
        tapSelfie(other)
        assertEquals(true, other.showQrCodeState.value)
        assertNull(other.showShareTextState.value)
    }

    @Test
    fun resultImageIsStoredAndHandedOnAsAContentUri() {
        val viewModel = viewModel(920001)
        val image = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF3366CC.toInt()) }
        var shared: Uri? = null

        // Launched in the view model's scope; the callback receives the Uri, and the wait also
        // needs loading back to false.
        viewModel.viewModelScope.launch { viewModel.saveImageTemp(image) { shared = it } }
        graph.idleUntil { shared != null && viewModel.loading.value == false }

        assertEquals("content", shared!!.scheme)
        assertEquals("com.mylaps.eventapp.fivekada.fileprovider", shared!!.authority)
        // Decoding the file back through the content resolver proves the Uri opens and the stored
        // image keeps its 64-pixel width and fill colour.
        val stored = RuntimeEnvironment.getApplication().contentResolver.openInputStream(shared!!)!!.use { BitmapFactory.decodeStream(it) }
        assertEquals(64, stored.width)
        assertTrue(stored.getPixel(10, 10) == 0xFF3366CC.toInt())
    }
}
