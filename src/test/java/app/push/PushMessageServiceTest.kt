package app.push

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.api.EventService
import app.api.NotificationService
import app.api.ParticipantService
import app.api.PushTokenService
import app.config2.EventConfig
import app.event.EventSelection
import app.preferences.AppPreferences
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.PushTokenRepository
import testgraph.AppGraph
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.push.PushMessageService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/**
 * PushMessageService created as Firebase creates it, with its fields set as ApplicationComponent's
 * ServiceInjector sets them, handed messages and a new token as Firebase hands them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushMessageServiceTest {

    private val graph = AppGraph(StubServer.start(port = 0))
    private lateinit var service: PushMessageService
    private lateinit var participant: Participant

    @Before
    fun setUp() {
        // Gives EventSelection the graph's application before the repositories and the service use
        // it.
        EventSelection.context = graph.context as Application
        graph.analytics(0)
        val participants = ParticipantsRepository(
            graph.service<ParticipantService>(), graph.database.participantDao2, graph.database.livePassingDao
        )
        // Participant 920002 comes from the stub server; data!! fails setup if it is missing.
        participant = runBlocking { participants.retrieveParticipant(920002).data!! }
        // The fields are set between get() and create() so that onCreate runs with them.
        val controller = Robolectric.buildService(PushMessageService::class.java)
        service = controller.get()
        service.injected = true
        service.eventRepository = EventRepository(graph.service<EventService>(), graph.database.raceDao2,
            graph.database.rankingFilterDao2, graph.database.favouriteEventsDao, graph.moshi)
        service.participantsRepository = participants
        service.pushTokenRepository = PushTokenRepository(graph.service<PushTokenService>(), EventConfig())
        service.settingsRepository = NotificationsRepository(graph.service<NotificationService>(), graph.database.poiCacheDao)
        service.moshi = graph.moshi
        service.livePassingDao = graph.database.livePassingDao
        controller.create()
    }

    @After
    fun tearDown() = graph.close()

    /**
     * The gcm.n keys add a notification part whose title is fixed and whose body is the category;
     * shown = false leaves only the data keys.
     */
    private fun message(data: Map<String, String>, shown: Boolean = true) = RemoteMessage(Bundle().apply {
        if (shown) {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Harbour Run")
            putString("gcm.n.body", data["category"])
        }
        // Data entries become plain string extras of the bundle, as RemoteMessage reads them.
        data.forEach { (key, value) -> putString(key, value) }
    })

    /**
     * Serialised with the graph's Moshi, the same instance the service is given.
     */
    private fun json(p: Participant) = graph.moshi.adapter(Participant::class.java).toJson(p)

    /** Posts a message of the category and returns the notification's channel and the intent its tap opens. */
    private fun post(id: Int, data: Map<String, String>): Pair<String, android.content.Intent> {
        // The defaults come first in the map sum, so a caller's notification_id replaces 7.
        service.onMessageReceived(message(mapOf("event_id" to "92", "notification_id" to "7") + data))
        val manager = shadowOf(graph.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The notification is posted asynchronously, so the test waits until the given id appears.
        graph.idleUntil { manager.getNotification(id) != null }
        val notification = manager.getNotification(id)
        // The shadow PendingIntent exposes the intent a tap would send.
        val intent = shadowOf(notification.contentIntent).savedIntent
        return notification.channelId to intent
    }

    @Test
    fun eachCategoryPostsItsNotificationWithTheTapIntent() {
        // Participant categories post under the participant's id; official results, articles and
        // general messages use -3, -1 and -2. Finished opens the participant's detail instead of
        // live tracking, and a general message carries no action.
        val cases = listOf(
            Triple(mapOf("category" to "participant_passed", "participant" to json(participant)), participant.id.toInt(),
                "live_tracking" to NotificationAction.LiveTracking(participant.id, participant.race_id)),
            Triple(mapOf("category" to "participant_started", "participant" to json(participant)), participant.id.toInt(),
                "live_tracking" to NotificationAction.LiveTracking(participant.id, participant.race_id)),
            Triple(mapOf("category" to "participant_finished", "participant" to json(participant)), participant.id.toInt(),
                "live_tracking" to NotificationAction.ParticipantDetail(participant.id)),
            Triple(mapOf("category" to "official_results"), -3, "general" to NotificationAction.Dismiss),
            Triple(mapOf("category" to "article", "article_id" to "9202"), -1, "general" to NotificationAction.ArticleAction(9202)),
            Triple(mapOf("category" to "general"), -2, "general" to null),
        )
        val manager = graph.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        for ((data, id, expected) in cases) {
            // Cleared before each case, so the wait in post only matches this case's notification.
            manager.cancelAll()
            val (channel, intent) = post(id, data)
            // The category is the failure message, so a failed assertion names its case.
            assertEquals(data["category"], expected.first, channel)
            // Every tap goes through the splash activity with the message's event and notification
            // ids.
            assertEquals("nu.veldezo.event_core.feature.splash.SplashActivity", intent.component!!.className)
            assertEquals("92", intent.getStringExtra("event_id"))
            assertEquals("7", intent.getStringExtra("notification_id"))
            @Suppress("DEPRECATION")
            assertEquals(data["category"], expected.second, intent.getParcelableExtra<NotificationAction>("extra_notification_action"))
        }
    }

    @Test
    fun anOlderNotificationStillOpensItsOwnMessage() {
        post(-1, mapOf("category" to "article", "article_id" to "9202"))
        // Uses a different id and notification_id 8. The article's pending intent must keep its
        // own extras and not take these.
        post(participant.id.toInt(), mapOf("category" to "participant_finished", "participant" to json(participant),
            "notification_id" to "8"))

        val manager = shadowOf(graph.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val older = shadowOf(manager.getNotification(-1).contentIntent).savedIntent
        assertEquals("7", older.getStringExtra("notification_id"))
        @Suppress("DEPRECATION")
        assertEquals(NotificationAction.ArticleAction(9202), older.getParcelableExtra<NotificationAction>("extra_notification_action"))
    }

    @Test
    fun newPassingUpdatesTheCachedParticipant() {
        // Only the speed differs (by 1.5), so it shows whether the cached participant was
        // overwritten.
        val moved = participant.copy(speed = participant.speed + 1.5)

        // A data-only new_passing message.
        service.onMessageReceived(message(mapOf("category" to "new_passing", "participant" to json(moved)), shown = false))

        graph.idleUntil { runBlocking { graph.database.participantDao2.getParticipant(participant.id) }!!.speed == moved.speed }
        val manager = shadowOf(graph.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // It updates the cache and posts nothing.
        assertEquals(0, manager.size())
    }

    @Test
    fun newTokenIsRegisteredAndKept() {
        service.onNewToken("device-token-1")

        // The token is saved in the background, so the test waits for the preference before
        // checking it.
        graph.idleUntil { AppPreferences.defaultPreferences.getString("push_token", null) != null }
        assertEquals("device-token-1", AppPreferences.defaultPreferences.getString("push_token", null))
    }

    @Test
    fun articleWithoutItsIdIsNotShown() {
        // An article with no article_id; the general message after it gives a notification to wait
        // for before checking that -1 stays empty.
        service.onMessageReceived(message(mapOf("event_id" to "92", "category" to "article")))
        post(-2, mapOf("category" to "general"))

        val manager = shadowOf(graph.context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        assertNull(manager.getNotification(-1))
    }
}
