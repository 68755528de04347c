/*
 * Shows `ParticipantDetailBottomSheetFragment` for three participants in different race states and
 * checks which child page each sheet hosts. It then feeds `ScanQrFragment` a bad code and a good
 * one. `host()` must be called first: it registers both view model factories and starts
 * `EventsScreenHost` with the injectors of the sheet, the three pages and the scan listener.
 * `sheet()` shows a sheet and idles until its view and the wanted page exist; `page()` reads the
 * child fragment at `R.id.content`. Feature flags a test sets are cleared after it.
 */
package nu.veldezo.event_core.feature.participant_detail

import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.participant.detail.ParticipantDetailAfterInjector
import app.participant.detail.ParticipantDetailBeforeInjector
import app.participant.detail.ParticipantDetailBottomSheetInjector
import app.participant.detail.ParticipantDetailDuringInjector
import app.scanqr.QrResultCallback
import app.scanqr.ScanQrListener
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.mylaps.eventapp.fivekada.R
import errors.NetworkErrorReporter
import globalcache.FeatureFlagStore
import java.time.Duration
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.events.EventsScreenHost
import nu.veldezo.event_core.feature.events.HostedScreenTest
import nu.veldezo.event_core.feature.events.participants
import nu.veldezo.event_core.feature.events.profiles
import nu.veldezo.event_core.feature.events.startHost
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.qr.ScanQrViewModel
import nu.veldezo.event_core.global.Feature
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The participant detail sheet with the page of the participant's race state, and the scan screen's
 * decode-and-follow path, shown in the screens' host activity against the stand-in server.
 */
class ParticipantDetailScreenTest : HostedScreenTest() {

    /**
     * Both factories are registered before `startHost`, so they are there when the fragments first
     * ask for view models.
     */
    private fun host(): EventsScreenHost {
        // ViewModelComponent's provider of ParticipantDetailViewModel: profile and participant repositories, analytics 10.
        EventsScreenHost.viewModels[ParticipantDetailViewModel::class.java] =
            { ParticipantDetailViewModel(graph.profiles(), graph.participants(), graph.analytics(10)) }
        // The scan view model gets the participants repository to follow with and Moshi to parse
        // the scanned JSON.
        EventsScreenHost.viewModels[ScanQrViewModel::class.java] = { ScanQrViewModel(graph.participants(), graph.moshi) }
        // All five injector classes are passed at once, so one host serves the sheet, every state
        // page and the scan screen.
        return graph.startHost(ParticipantDetailBottomSheetInjector::class.java, ParticipantDetailBeforeInjector::class.java,
            ParticipantDetailDuringInjector::class.java, ParticipantDetailAfterInjector::class.java, ScanQrListener::class.java)
    }

    /** Opens the sheet of [id] and waits for the page of its race state. */
    private fun EventsScreenHost.sheet(id: Long, until: (ParticipantDetailBottomSheetFragment) -> Boolean) =
        ParticipantDetailBottomSheetFragment().also { sheet ->
            sheet.arguments = bundleOf("participantId" to id)
            // Each sheet's tag includes its id, so sheets for different participants can be shown
            // in turn on one fragment manager.
            sheet.show(supportFragmentManager, "participant_$id")
            // The `until` check runs only once the view exists, so it may safely look into the
            // sheet's child fragments.
            graph.idleUntil { sheet.view != null && until(sheet) }
        }

    /**
     * The sheet puts its page into `R.id.content` of its child fragment manager; casting to a page
     * class shows which state was chosen.
     */
    private fun ParticipantDetailBottomSheetFragment.page() = childFragmentManager.findFragmentById(R.id.content)

    @After
    fun clearFeatures() = FeatureFlagStore.enabledFeatures.clear()

    @Test
    fun detailShowsThePageOfTheRaceStateBeforeDuringAndAfter() {
        // With live tracking the follow state is set up on each participant, which leaves the page shown.
        FeatureFlagStore.enabledFeatures += Feature.LIVE_TRACKING
        val host = host()

        // Sheets are opened in the order finished, running, not started, all on the same host.
        val after = host.sheet(FINISHED) { (it.page() as? ParticipantDetailAfterFragment)?.view != null }
        val afterPage = after.page() as ParticipantDetailAfterFragment
        // The finish time is filled after the page appears, so the test waits for the text before
        // reading it.
        graph.idleUntil { afterPage.binding.time.text.isNotEmpty() }
        assertEquals("Anna de Vries", after.binding.name.text.toString())
        assertEquals(View.VISIBLE, after.binding.content.visibility)
        // Only the ending of the time is checked, so the leading hours part may vary in format.
        assertTrue(afterPage.binding.time.text.endsWith("24:40"))
        // The overall position is shown as plain digits.
        assertEquals("2", afterPage.binding.overall.text.toString())
        // The splits list: the start time, its header, then the splits.
        assertTrue(afterPage.binding.splits.adapter!!.itemCount >= 2)

        // The running participant's sheet must host the during page.
        val during = host.sheet(RUNNING) { (it.page() as? ParticipantDetailDuringFragment)?.view != null }
        val duringPage = during.page() as ParticipantDetailDuringFragment
        // The running time ticks each second; the stats fill the distance, pace and expected finish.
        graph.idleUntil { duringPage.binding.statusText.text.isNotEmpty() && duringPage.binding.distanceText.text.isNotEmpty() }
        // Pace must be filled by then, or the assertion fails.
        assertTrue(duringPage.binding.paceText.text.isNotEmpty())

        val before = host.sheet(NOT_STARTED) { (it.page() as? ParticipantDetailBeforeFragment)?.view != null }
        val beforePage = before.page() as ParticipantDetailBeforeFragment
        graph.idleUntil { beforePage.binding.elapsedTime.text.isNotEmpty() }
        // The days field must parse as a whole number of at least zero; any non-numeric text fails
        // with NumberFormatException.
        assertTrue(beforePage.binding.days.text.toString().toLong() >= 0)
    }

    @Test
    fun scannedProfileCodeFollowsAndHandsTheIdBackWhileInvalidDataShowsItsMessage() {
        val host = host()
        val scan = ScanQrFragment()
        // `commitNow` so the view exists at once. A plain NavController is then set on that view
        // by hand.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, scan).commitNow()
        Navigation.setViewNavController(scan.requireView(), NavController(host))
        var handedBack: Long? = null
        // The scan hands its result to the host's fragment manager under "request_scanned_qr",
        // with the id under "extra_participant_id". `handedBack` stays null until that happens.
        host.supportFragmentManager.setFragmentResultListener("request_scanned_qr", host) { _, result ->
            handedBack = result.getLong("extra_participant_id")
        }
        // Calls the scanner callback directly with a built `BarcodeResult`. The raw bytes, result
        // points and source data are left null, since only the text is read here.
        fun scanned(text: String) = QrResultCallback(scan).barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))

        scanned("not a profile code")
        // Advances the main looper 100 ms so the rejection has time to post its error.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Invalid data appears as the `scan_qr_invalid_data` string under the "scanError" key of
        // `NetworkErrorReporter`'s errors.
        assertEquals(listOf(graph.context.getString(R.string.scan_qr_invalid_data)),
            NetworkErrorReporter.errors.value!!.errors!!["scanError"])
        assertNull(handedBack)

        // The accepted code is JSON holding the participant id and a PIN, Base64-encoded with
        // NO_WRAP so it contains no line breaks.
        val code = """{"participant_id":$PRIVATE,"code":"1234"}"""
        scanned(Base64.encodeToString(code.toByteArray(), Base64.NO_WRAP))
        graph.idleUntil { handedBack != null }
        assertEquals(PRIVATE, handedBack)
        // The follow must also be stored: that participant's row in `participantDao2` has
        // `is_following` set.
        assertTrue(runBlocking { graph.database.participantDao2.getParticipant(PRIVATE) }!!.is_following)
    }

    private companion object {
        /**
         * Participant ids from the server's data for the host's event: one finished, one running,
         * one not started. `PRIVATE` is the one the scan follows.
         */
        const val FINISHED = 920001L
        const val RUNNING = 920005L
        const val NOT_STARTED = 920012L
        const val PRIVATE = 920007L
    }
}
