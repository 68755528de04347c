package nu.veldezo.event_core.feature.participant_detail

import android.app.Application
import android.os.Looper
import android.util.Base64
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.api.ContactService
import app.api.EventService
import app.api.NotificationService
import app.api.ParticipantService
import app.api.ProfileService
import app.api.PushTokenService
import app.api.RaceService
import app.api.RankingService
import app.api.SettingsService
import app.api.TimelineService
import app.config2.EventConfig
import app.event.EventSelection
import app.participant.detail.ParticipantDetailAfterInjector
import app.participant.detail.ParticipantDetailBeforeInjector
import app.participant.detail.ParticipantDetailBottomSheetInjector
import app.participant.detail.ParticipantDetailDuringInjector
import app.repository.ContactRepository
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.PushTokenRepository
import app.repository.RaceRepository
import app.repository.RankingRepository
import app.repository.SettingsRepository
import app.repository.TimelineRepository
import app.scanqr.QrResultCallback
import app.scanqr.ScanQrListener
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.journeyapps.barcodescanner.BarcodeResult
import com.mylaps.eventapp.fivekada.R
import errors.NetworkErrorReporter
import globalcache.GlobalCacheHelper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.feature.events.EventsScreenApp
import nu.veldezo.event_core.feature.events.EventsScreenHost
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.qr.ScanQrFragment
import nu.veldezo.event_core.feature.qr.ScanQrViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import testgraph.AppGraph

/**
 * J28 and J67: the participant detail sheet with the page of the participant's race state, and the scan screen's
 * decode-and-follow path, shown in the screens' host activity against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventsScreenApp::class)
class ParticipantDetailScreenTest {

    private val graph = AppGraph(StubServer.start(port = 0))

    @After
    fun tearDown() {
        EventsScreenHost.reset()
        graph.close()
    }

    private fun participants() = ParticipantsRepository(graph.service<ParticipantService>(), graph.database.participantDao2,
        graph.database.livePassingDao)

    private fun profiles() = ProfileRepository(graph.service<ProfileService>(), graph.database.profileDao,
        graph.database.participantDao2, graph.database.eventDao)

    // MainViewModel as SwitchingProvider case 14 builds it: the sheet's follow button calls its toggle.
    private fun main(): MainViewModel {
        val db = graph.database
        val notifications = NotificationsRepository(graph.service<NotificationService>(), db.poiCacheDao)
        return MainViewModel(
            PushTokenRepository(graph.service<PushTokenService>(), EventConfig()), profiles(), participants(),
            EventRepository(graph.service<EventService>(), db.raceDao2, db.rankingFilterDao2, db.favouriteEventsDao, graph.moshi),
            GlobalCacheHelper(profiles(), TimelineRepository(db.rankingsCacheDao, graph.service<TimelineService>()),
                RaceRepository(graph.service<RaceService>(), db.raceDao, db.shortcutDao), participants(),
                RankingRepository(graph.service<RankingService>(), db.favouriteEventsCacheDao, db.rankingCacheDao,
                    db.rankingFilterDao, db.participantDao2),
                notifications, ContactRepository(graph.service<ContactService>(), db.contactInfoDao)),
            notifications, SettingsRepository(graph.service<SettingsService>(), db.eventDao), graph.analytics(8),
        )
    }

    private fun host(): EventsScreenHost {
        EventSelection.context = graph.context as Application
        val main = main()
        EventsScreenHost.activityViewModels[MainViewModel::class.java] = { main }
        // ViewModelComponent's provider of ParticipantDetailViewModel: profile and participant repositories, analytics 10.
        EventsScreenHost.viewModels[ParticipantDetailViewModel::class.java] =
            { ParticipantDetailViewModel(profiles(), participants(), graph.analytics(10)) }
        EventsScreenHost.viewModels[ScanQrViewModel::class.java] = { ScanQrViewModel(participants(), graph.moshi) }
        EventsScreenHost.injectors += listOf(ParticipantDetailBottomSheetInjector::class.java, ParticipantDetailBeforeInjector::class.java,
            ParticipantDetailDuringInjector::class.java, ParticipantDetailAfterInjector::class.java, ScanQrListener::class.java)
        return Robolectric.buildActivity(EventsScreenHost::class.java).setup().get()
    }

    /** Opens the sheet of [id] and waits for the page of its race state. */
    private fun EventsScreenHost.sheet(id: Long, until: (ParticipantDetailBottomSheetFragment) -> Boolean) =
        ParticipantDetailBottomSheetFragment().also { sheet ->
            sheet.arguments = bundleOf("participantId" to id)
            sheet.show(supportFragmentManager, "participant_$id")
            graph.idleUntil { sheet.view != null && until(sheet) }
        }

    private fun ParticipantDetailBottomSheetFragment.page() = childFragmentManager.findFragmentById(R.id.content)

    @Test
    fun detailShowsThePageOfTheRaceStateBeforeDuringAndAfter() {
        val host = host()

        val after = host.sheet(FINISHED) { (it.page() as? ParticipantDetailAfterFragment)?.view != null }
        val afterPage = after.page() as ParticipantDetailAfterFragment
        graph.idleUntil { afterPage.binding.time.text.isNotEmpty() }
        assertEquals("Anna de Vries", after.binding.name.text.toString())
        assertTrue(afterPage.binding.time.text.endsWith("24:40"))
        assertEquals("2", afterPage.binding.overall.text.toString())
        // The splits list: the start time, its header, then the splits.
        assertTrue(afterPage.binding.splits.adapter!!.itemCount >= 2)

        val during = host.sheet(RUNNING) { (it.page() as? ParticipantDetailDuringFragment)?.view != null }
        val duringPage = during.page() as ParticipantDetailDuringFragment
        // The running time ticks each second; the stats fill the distance, pace and expected finish.
        graph.idleUntil { duringPage.binding.statusText.text.isNotEmpty() && duringPage.binding.distanceText.text.isNotEmpty() }
        assertTrue(duringPage.binding.paceText.text.isNotEmpty())

        val before = host.sheet(NOT_STARTED) { (it.page() as? ParticipantDetailBeforeFragment)?.view != null }
        val beforePage = before.page() as ParticipantDetailBeforeFragment
        graph.idleUntil { beforePage.binding.elapsedTime.text.isNotEmpty() }
        assertTrue(beforePage.binding.days.text.toString().toLong() >= 0)
    }

    @Test
    fun scannedProfileCodeFollowsAndHandsTheIdBackWhileInvalidDataShowsItsMessage() {
        val host = host()
        val scan = ScanQrFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, scan).commitNow()
        Navigation.setViewNavController(scan.requireView(), NavController(host))
        var handedBack: Long? = null
        host.supportFragmentManager.setFragmentResultListener("request_scanned_qr", host) { _, result ->
            handedBack = result.getLong("extra_participant_id")
        }
        fun scanned(text: String) = QrResultCallback(scan).barcodeResult(BarcodeResult(Result(text, null, null, BarcodeFormat.QR_CODE), null))

        scanned("not a profile code")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf(graph.context.getString(R.string.scan_qr_invalid_data)),
            NetworkErrorReporter.errors.value!!.errors!!["scanError"])
        assertNull(handedBack)

        val code = """{"participant_id":$PRIVATE,"code":"1234"}"""
        scanned(Base64.encodeToString(code.toByteArray(), Base64.NO_WRAP))
        graph.idleUntil { handedBack != null }
        assertEquals(PRIVATE, handedBack)
        assertTrue(runBlocking { graph.database.participantDao2.getParticipant(PRIVATE) }!!.is_following)
    }

    private companion object {
        const val FINISHED = 920001L
        const val RUNNING = 920005L
        const val NOT_STARTED = 920012L
        const val PRIVATE = 920007L
    }
}
