package nu.veldezo.event_core.feature.main

import app.analytics.UserProperty
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import com.mylaps.eventapp.fivekada.R
import config.AppConfig
import config.SaveUniqueIdentifierEdit
import app.dialog.AlertDialogParams
import app.event.EventSelection
import app.profile.ProfileState
import app.ext.apiCall
import app.ext.dataOrNull
import app.ext.editPreferences
import globalcache.GlobalCacheHelper
import java.util.UUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import event.EventLiveData
import event.MutableEventLiveData
import app.main.DialogClickListener
import app.main.NoOpDialogClickListener
import app.main.ParticipantDeepLinkCoroutine
import app.main.ToggleFavoriteEventCoroutine
import app.main.ToggleFollowParticipantCoroutine
import app.ui2.UiHelpers.isNotificationChannelEnabled
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.NotificationAction
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import app.preferences.AppPreferences
import app.preferences.SavePushTokenEdit
import app.repository.DeleteProfileAction
import app.repository.DeletePushTokenContinuation
import app.repository.EventRepository
import app.repository.NotificationsRepository
import app.repository.ParticipantsRepository
import app.repository.ProfileRepository
import app.repository.PushTokenRepository
import app.repository.SendAnonymousSettingsSuspend
import app.repository.SetPushEventAction
import app.repository.SettingsRepository
import app.repository.UpdatePushTokenContinuation
import session.SessionManager
import app.event.model.AnonymousSettings
import app.article.bind.ArticleDataSource
import viewmodel.BaseViewModel
import androidx.core.app.NotificationManagerCompat
import timber.log.Timber

class MainViewModel(
    private val pushTokenRepository: PushTokenRepository,
    private val profileRepository: ProfileRepository,
    val participantRepository: ParticipantsRepository,
    val eventRepository: EventRepository,
    val signOutHelper: GlobalCacheHelper,
    private val pushEventRepository: NotificationsRepository,
    private val eventSettingsRepository: SettingsRepository,
    @JvmField val analyticsTracker: ArticleDataSource,
) :
    BaseViewModel() {

    val mutableParticipant = MutableEventLiveData<Participant?>()
    val participant: EventLiveData<Participant?> = mutableParticipant

    val mutableEvent = MutableEventLiveData<Event?>()
    val event: EventLiveData<Event?> = mutableEvent

    /** The selected event as the global profile observes it, to reload its events list. */
    val events: EventLiveData<Event?>
        get() = event

    private val mutableSettingsSaved = MutableEventLiveData<Boolean>()
    val settingsSaved: EventLiveData<Boolean> = mutableSettingsSaved

    val isLoading: EventLiveData<Boolean> = MutableEventLiveData()

    private val mutablePushAction = MutableEventLiveData<NotificationAction>(sticky = false)
    val pushAction: EventLiveData<NotificationAction> = mutablePushAction

    /**
     * distinctUntilChanged keeps equal profile emissions from re-subscribing the participant
     * observation below.
     */
    val profile = profileRepository.getProfile().distinctUntilChanged()

    val mutableSelectedParticipant = MutableEventLiveData<Participant?>(sticky = false)
    val selectedParticipant: EventLiveData<Participant?> = mutableSelectedParticipant

    /**
     * A missing profile or a profile without a participant falls back to id -1, so this still
     * observes something. The switchMap drops the previous participant source whenever the profile
     * changes.
     */
    // Room's LiveData of one row emits null while no profile is stored, whatever the DAO's declared type says.
    @Suppress("UNCHECKED_CAST")
    val profileParticipant = (profile as LiveData<Profile?>).switchMap { profile ->
        (participantRepository.observeParticipant(profile?.participant?.id ?: -1L))
    }.distinctUntilChanged()

    // region: the names MainActivity observes these by

    /** The profile; MainActivity reports it to analytics and syncs the notification settings. */
    val eventName get() = profile

    /** The participant the shared follow toggle returned. */
    val participantsEmpty: EventLiveData<Participant?> get() = participant

    /** The action of the notification the app was opened from. */
    val myRaceId: EventLiveData<NotificationAction> get() = pushAction

    /** The participant a deep link or a notification opens. */
    val hideBanner: EventLiveData<Participant?> get() = selectedParticipant

    /** Emits when the shell is to close; nothing in the app asks for that yet. */
    val signedOut: EventLiveData<Boolean> = MutableEventLiveData(sticky = false)

    /** Emits when the shell is to open the profile set-up: [refresh] found a profile that still needs it. */
    val historyUrl: EventLiveData<Boolean> = MutableEventLiveData(sticky = false)

    /** Opens the participant of a deep link, from the cache or the server. */
    fun participantDeepLinkAction(participantId: Long) {
        viewModelScope.launch(block = ParticipantDeepLinkCoroutine(this, participantId, null))
    }

    // endregion

    // Logged-in users update the settings on their profile, others as anonymous settings.
    suspend fun updateEventSettings(profile: Profile?, settings: EventSettings) {
        // Logged-in users update the settings on their profile; without a profile they are sent as
        // anonymous settings.
        if (profile != null) {
            profileRepository.updateEventSettings(settings).dataOrNull()
        } else {
            apiCall(SendAnonymousSettingsSuspend(eventSettingsRepository, settings, null)).dataOrNull()
        }
    }

    suspend fun deleteProfile() {
        apiCall(DeleteProfileAction(profileRepository, null)).dataOrNull()
    }

    suspend fun deletePushToken() {
        val oldPushToken = AppPreferences.defaultPreferences.getString("push_token", null)

        // With no token stored, an empty string is sent.
        apiCall(DeletePushTokenContinuation(pushTokenRepository, oldPushToken ?: "", null)).dataOrNull()
    }

    /**
     * Order matters: the stored push token is deleted while the session still exists, and a fresh
     * token is registered only after the caches are cleared.
     */
    suspend fun logout(clearProfile: Boolean) {
        analyticsTracker.tracker.setUserProperty(UserProperty("signed_in", false.toString()))

        deletePushToken()

        if (clearProfile) {
            deleteProfile()
        }

        // The session is reset only after the push token and optional profile deletion calls have
        // run.
        SessionManager.reset(true)

        // Store a unique identifier if none is stored yet.
        val uuid = UUID.randomUUID().toString()
        // An identifier already stored is kept; the random UUID is saved only when none exists
        // yet.
        AppConfig.shouldBackupPreferences.getString("unique_identifier", null) ?: uuid?.let {
            AppConfig.shouldBackupPreferences.editPreferences(
                action =
                    SaveUniqueIdentifierEdit(
                        it
                    )
            )
        }

        Timber.d("UUID: %s", AppConfig.shouldBackupPreferences.getString("unique_identifier", null))

        signOutHelper.clearCacheLogout()
        // Registers the device's push token again so notifications keep arriving after sign-out.
        updatePushToken()
    }

    fun setNotificationSettings(notificationManager: NotificationManagerCompat) {
        viewModelScope.launch {
            val profile = profileRepository.profileDao.getCurrentProfile()
            val profileSettings = profile?.eventSettings
            // Profile settings take precedence; without them the anonymous settings of the
            // selected event are used.
            val oldSettings = profileSettings
                ?: eventSettingsRepository.settingsDao.getSettings(EventSelection.getEvent())?.settings

            // Turn off the settings of notification channels that are disabled.
            val newSettings =
                if (oldSettings == null) {
                    // No earlier settings: start from the current state of the notification
                    // channels, with nextRanking off.
                    EventSettings(
                        role = null,
                        name = null,
                        nextRanking = false,
                        general = isNotificationChannelEnabled(notificationManager, "general"),
                        liveTracking = isNotificationChannelEnabled(notificationManager, "live_tracking"),
                    )
                } else if (oldSettings.isGeneralChannelEnabled(notificationManager) &&
                    oldSettings.isLiveTrackingChannelEnabled(notificationManager)
                ) {
                    // Both channels are enabled, so nothing needs to be switched off.
                    oldSettings
                } else {
                    // Only the flags of disabled channels are forced to false; every other field
                    // is copied.
                    EventSettings(
                        role = oldSettings.role,
                        name = oldSettings.name,
                        nextRanking = oldSettings.nextRanking,
                        general = if (oldSettings.isGeneralChannelEnabled(notificationManager)) oldSettings.general else false,
                        liveTracking = if (oldSettings.isLiveTrackingChannelEnabled(notificationManager)) oldSettings.liveTracking
                        else false,
                        latestFinish = oldSettings.latestFinish,
                    )
                }

            // Changed settings go through the server update. Unchanged ones are only written back
            // locally, to the anonymous settings of the selected event; the saved profile holds them
            // already, and writing back the copy read above would undo a save made meanwhile (a new avatar).
            if (oldSettings != newSettings) {
                updateEventSettings(profile, newSettings)
            } else {
                if (profile == null) {
                    eventSettingsRepository.settingsDao.setSettings(AnonymousSettings(eventId = EventSelection.getEvent(), newSettings))
                }
            }
        }
    }

    fun setPushEvent(eventId: Long, action: NotificationAction) {
        // The action is always emitted. It is non-sticky, so observers that subscribe later do not
        // receive it again.
        mutablePushAction.setValue(action)

        // The id is the notification's (MainActivity reads notification_id); -1 means there is
        // none, so no server call is made.
        if (eventId != -1L) {
            viewModelScope.launch {
                apiCall(SetPushEventAction(pushEventRepository, eventId, null)).dataOrNull()
            }
        }
    }

    fun toggleFavourite(context: Context, event: Event) {
        // Removing a favourite needs confirmation in a dialog; adding one happens right away.
        if (event.isFavourite) {
            val dialog = AlertDialogParams(context, 0).apply {
                setTitle(R.string.event_remove_from_favourites_dialog_title)
                setMessage(R.string.event_remove_from_favourites_dialog_message)
                setPositive(
                    positiveLabel = R.string.general_ok,
                    action = DialogClickListener(this@MainViewModel, event)
                )
                setNegative(this.context.getString(R.string.cancel), NoOpDialogClickListener.INSTANCE)
            }
            dialog.show()
        } else {
            viewModelScope.launch(block = ToggleFavoriteEventCoroutine(this@MainViewModel, event, null))
        }
    }

    fun toggleFollow(context: Context, participant: Participant, onCancel: () -> Unit) {
        // Unfollowing needs confirmation in a dialog; cancelling it calls onCancel.
        if (participant.isFollowing) {
            val dialog = AlertDialogParams(context, 0).apply {
                setTitle(R.string.general_unfollow)
                setMessage(R.string.participant_unfollow_dialog_message)
                setPositive(
                    positiveLabel = R.string.general_ok,
                    action = DialogClickListener(this@MainViewModel, participant)
                )
                setNegative(this.context.getString(R.string.cancel), onCancel)
            }
            dialog.show()
        } else {
            viewModelScope.launch(block = ToggleFollowParticipantCoroutine(this@MainViewModel, participant, null))
        }
    }

    /**
     * Fetches the profile again after signing in from the settings, while a token is stored; the loading
     * indicator shows only when asked for. As on the profile screen, a new profile, or one without
     * settings for the selected event, goes on to the profile set-up.
     */
    fun refresh(showLoadingIndicator: Boolean = true) {
        if (!AppConfig.isLoggedIn()) return
        viewModelScope.launch {
            if (showLoadingIndicator) isLoading.value = true
            profileRepository.retrieve().dataOrNull()?.let {
                val setUp = if (EventSelection.hasSelectedEvent()) it.profile.eventSettings?.id == null
                else it is ProfileState.ProfileUpdated
                if (setUp) historyUrl.value = true
            }
            if (showLoadingIndicator) isLoading.value = false
        }
    }

    fun updatePushToken() {
        viewModelScope.launch {
            // Without a reachable Google service (no Play services, no project) there is no token to send.
            val pushToken: String =
                runCatching { FirebaseMessaging.getInstance().token.await() }.getOrElse { return@launch Timber.w(it) }

            val newPushToken = apiCall(UpdatePushTokenContinuation(pushTokenRepository, pushToken, null)).dataOrNull()

            // The token is stored only when the server call returned data. The value saved is the
            // token obtained from Firebase, not the response.
            if (newPushToken != null) {
                AppPreferences.defaultPreferences.editPreferences(
                    action =
                        SavePushTokenEdit(
                            pushToken
                        )
                )

                Timber.d("PUSH_TOKEN: %s", pushToken)
            }
        }
    }

    /**
     * Unlinks the profile's start number for the selected event (the start-number sheet's disconnect); a number is
     * linked through the sheet's own view model.
     */
    fun toggleStartNumberLink(linked: Boolean) {
        if (!linked) viewModelScope.launch { profileRepository.unlinkStartNumber() }
    }

    /** Emits once the circuit breaker's wait is over: the activity starts the app again (MainActivity.onCreate). */
    @JvmField
    val circuitBreakerRetry = MutableEventLiveData<Unit>(sticky = false)

    /** The circuit-breaker dialog's timer has run out. */
    fun skipCircuitBreaker() = app.ext.call(circuitBreakerRetry)
}
