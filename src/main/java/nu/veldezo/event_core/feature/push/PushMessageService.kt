/*
 * Handles incoming push messages and push token refreshes as a messaging service that is also its
 * own lifecycle owner. Data-only messages are parsed on an IO coroutine, and only the
 * "new_passing" category stores the embedded participant through the participants repository.
 * Messages that carry a notification payload go through buildMessageIntent. It picks a channel and
 * a tap action from the "category" key, may save the pushed participant, and resolves the event
 * before building a PendingIntent to the splash activity. The result is posted under an id from
 * resolveParticipantId. A new token is sent to the server, and only on success is it saved in the
 * default preferences.
 */
package nu.veldezo.event_core.feature.push

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ServiceLifecycleDispatcher
import androidx.lifecycle.lifecycleScope
import com.google.firebase.messaging.RemoteMessage
import com.mylaps.eventapp.fivekada.R
import com.squareup.moshi.Moshi
import config.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import app.cache.dao.LivePassingDao
import app.ext.apiCall
import app.ext.editPreferences
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.shared.data.network.Status
import app.preferences.AppPreferences
import app.preferences.SavePushTokenEdit
import app.push.BasePushService
import app.repository.EventRepository
import repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.PushTokenRepository
import app.repository.UpdatePushTokenContinuation
import timber.log.Timber

@AndroidEntryPoint
class PushMessageService : BasePushService(), LifecycleOwner {

    @Inject
    lateinit var eventRepository: EventRepository

    @Inject
    lateinit var participantsRepository: ParticipantsRepository

    @Inject
    lateinit var pushTokenRepository: PushTokenRepository

    @Inject
    lateinit var notificationsRepository: NotificationsRepository

    /** [notificationsRepository], the field ApplicationComponent injects, under the name the service reads. */
    var settingsRepository: NotificationsRepository
        get() = notificationsRepository
        set(value) {
            notificationsRepository = value
        }

    @Inject
    lateinit var moshi: Moshi

    @Inject
    lateinit var livePassingDao: LivePassingDao

    /**
     * Provides the Lifecycle that lifecycleScope reads, so coroutines launched below are bound to
     * this dispatcher's lifecycle.
     */
    private val dispatcher = ServiceLifecycleDispatcher(this@PushMessageService)

    override val lifecycle: Lifecycle
        get() = dispatcher.lifecycle

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.notification == null) {
            val data = remoteMessage.data
            // A data message with no category is dropped before any coroutine starts.
            val category = data["category"] ?: return
            lifecycleScope.launch(Dispatchers.IO) {
                // Other data categories launch a coroutine that does nothing.
                if (category == "new_passing") {
                    getParticipant(data)?.let { participantsRepository.updateParticipant(it) }
                }
            }
        } else {
            lifecycleScope.launch {
                // A null result means nothing is posted: the participant did not parse, the
                // article id is missing, or the category is "new_passing".
                val notification = buildMessageIntent(remoteMessage) ?: return@launch
                // The Long id is narrowed with toInt, which keeps the low 32 bits, so -2L becomes
                // -2. Posting again with the same id replaces the earlier notification. For
                // participant categories the participant JSON is parsed a second time here.
                NotificationManagerCompat.from(this@PushMessageService)
                    .notify(resolveParticipantId(remoteMessage.data).toInt(), notification)
            }
        }
    }

    override fun onNewToken(token: String) {
        lifecycleScope.launch {
            // The token is uploaded only when AppConfig enables push or Firebase; otherwise the
            // coroutine ends without doing anything.
            if (AppConfig.isPushEnabled() || AppConfig.isFirebaseEnabled()) {
                val result = apiCall(UpdatePushTokenContinuation(pushTokenRepository, token, null))

                when (result.status) {

                    Status.SUCCESS -> {
                        // The token is written locally only after the server accepts it, so a
                        // failed upload leaves the saved preference untouched.
                        editPreferences(
                            callback = SavePushTokenEdit(token),
                            name = AppPreferences.defaultPreferences
                        )
                        Timber.d("Push token successfully sent to server")
                    }

                    Status.ERROR -> {
                        // The error text falls back from the error message, to its string
                        // resource, to "Unknown".
                        val message =
                            result.error?.message ?: result.error?.messageRes?.let { getString(it) }
                            ?: "Unknown"
                        Timber.e("Push token failed sending to server with message: $message")
                    }

                    else -> {}
                }

            }

        }
    }

    /**
     * A null payload gives a notification with no title or text. With a null intent, no content
     * intent is set.
     */
    private fun buildNotification(
        channel: String,
        notification: RemoteMessage.Notification?,
        intent: PendingIntent?
    ): Notification {
        val builder = NotificationCompat.Builder(this@PushMessageService, channel)
            .setSmallIcon(R.drawable.push_logo)
            .setColor(ContextCompat.getColor(this, R.color.notification_color))
            .setContentTitle(notification?.title)
            .setContentText(notification?.body)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        if (intent != null) {
            builder.setContentIntent(intent)
        }

        return builder.build()
    }

    private suspend fun createPendingIntent(
        notificationId: Int,
        eventId: Long?,
        action: NotificationAction?
    ): PendingIntent? {
        // Returning null here, for a missing event id or an event found neither remotely nor
        // locally, leaves the notification without a tap action.
        eventId ?: return null
        val event = getEvent(eventId) ?: return null

        val intent = Intent().setClassName(this@PushMessageService, SPLASH_ACTIVITY).apply {
            // The event id and notification id travel as strings, not numbers.
            putExtra("event_id", event.eventId.toString())
            putExtra("notification_id", notificationId.toString())
            putExtra("extra_notification_action", action)

            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // PendingIntent matching ignores extras. The notification id is used as the request code,
        // so notifications with different ids keep their own PendingIntent and extras.
        return PendingIntent.getActivity(this, notificationId, intent, DEFAULT_FLAGS)
    }

    /**
     * Asks the repository to retrieve the event first, then falls back to eventRepository.getEvent
     * when that errors or returns no data.
     */
    private suspend fun getEvent(eventId: Long): Event? {
        val result = eventRepository.retrieveEvent(eventId)
        val event = when (result.status) {
            Status.SUCCESS -> result.data
            Status.ERROR -> null
        }
        return event ?: eventRepository.getEvent(eventId)
    }

    /**
     * Parses the "participant" JSON on IO with Moshi and returns null when the key is absent.
     * Malformed JSON makes fromJson throw out of this call.
     */
    private suspend fun getParticipant(data: Map<String, String>) = withContext(Dispatchers.IO) {
        data["participant"]?.let {
            moshi.adapter(Participant::class.java).fromJson(it)
        }
    }

    /**
     * Resolves a uniquely identifiable ID for Notifications
     */
    private suspend fun resolveParticipantId(data: Map<String, String>): Long {
        // A message without a category gets Long.MIN_VALUE.
        val category = data["category"] ?: return Long.MIN_VALUE

        return when (category) {
            "participant_passed",
            "participant_started",
            "participant_finished" -> getParticipant(data)?.id ?: 0L // No id, use 0

            "article" -> -1L
            "general" -> -2L
            "official_results" -> -3L

            else -> Long.MIN_VALUE
        }
    }

    /**
     * Uses the message's data values to create a notification with the proper action
     */
    private suspend fun buildMessageIntent(message: RemoteMessage): Notification? {
        val data = message.data
        val category = data["category"]
        val eventId = data["event_id"]?.toLongOrNull()
        // A missing or non-integer id becomes -1, which is then used as the PendingIntent request
        // code.
        val notificationId = data["notification_id"]?.toIntOrNull() ?: -1

        val pushNotification = message.notification

        return when (category) {
            "participant_passed",
            "participant_started" -> {
                // The participant is saved before the event lookup, so local data is updated even
                // when no tap action can be built.
                val participant = getParticipant(data) ?: return null
                participantsRepository.updateParticipant(participant)
                val intent = createPendingIntent(
                    notificationId, eventId,
                    NotificationAction.LiveTracking(participant.id, participant.raceId)
                )
                // Passed and started participants open live tracking for their race, while
                // finished participants open the participant detail.
                buildNotification("live_tracking", pushNotification, intent)
            }

            "participant_finished" -> {
                val participant = getParticipant(data) ?: return null
                participantsRepository.updateParticipant(participant)
                val intent = createPendingIntent(
                    notificationId, eventId,
                    NotificationAction.ParticipantDetail(participant.id)
                )
                buildNotification("live_tracking", pushNotification, intent)
            }

            "official_results" -> {
                val intent =
                    createPendingIntent(notificationId, eventId, NotificationAction.Dismiss)
                buildNotification("general", pushNotification, intent)
            }

            "article" -> {
                // An article message without a numeric article_id produces no notification at all.
                val articleId = data["article_id"]?.toLongOrNull() ?: return null
                val intent = createPendingIntent(
                    notificationId, eventId,
                    NotificationAction.ArticleAction(articleId)
                )

                buildNotification("general", pushNotification, intent)
            }

            "general" -> {
                val intent = createPendingIntent(notificationId, eventId, null)
                buildNotification("general", pushNotification, intent)
            }

            "new_passing" -> {
                // With a notification payload, "new_passing" shows nothing; its participant is
                // stored only by the data-only branch in onMessageReceived.
                null
            }

            else -> {
                // Unknown categories open the splash screen with no extras. They use request code
                // 0 and only FLAG_IMMUTABLE, so they all share one PendingIntent.
                val intent = PendingIntent.getActivity(
                    this@PushMessageService, 0,
                    Intent().setClassName(this, SPLASH_ACTIVITY),
                    PendingIntent.FLAG_IMMUTABLE
                )
                buildNotification("general", pushNotification, intent)
            }

        }
    }

    companion object {
        /** The launcher activity a tap opens, named here as it belongs to the start screens. */
        private const val SPLASH_ACTIVITY = "nu.veldezo.event_core.feature.splash.SplashActivity"

        /**
         * FLAG_UPDATE_CURRENT lets a PendingIntent that is reused under the same request code take
         * the newest extras. FLAG_IMMUTABLE stops other apps from changing the intent.
         */
        private const val DEFAULT_FLAGS =
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    }

}
