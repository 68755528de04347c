/*
 * Builds the settings screen's list of ScreenItems from two observed sources: the stored profile
 * and the anonymous settings cached for the selected event. It also exposes a busy flag and a
 * one-shot refresh event to the fragment. Every change in either source rebuilds the whole list,
 * and the result is debounced by 200 ms on viewModelScope. The update functions launch settings
 * actions that receive this view model, through which they can mark it busy, trigger a refresh or
 * call reloadSettings to re-post the unchanged values.
 */
package nu.veldezo.event_core.feature.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.article.bind.ArticleDataSource
import app.event.EventSelection
import app.event.model.AnonymousSettings
import app.event.model.ScreenItem
import app.events.Event
import app.events.MutableEvent
import app.ext.dataOrNull
import app.ext.debounce
import app.lifecycle.combineLatest
import app.repository.ProfileRepository
import app.repository.SettingsRepository
import resource.Result
import app.settings3.AddGpsSetting
import app.settings3.AddLiveTrackingSetting
import app.settings3.UpdateIsPrivateAction
import app.settings3.UpdateLiveTrackingAction
import app.settings3.UpdateNewsletterAction
import app.settings3.updateGpsEnabled
import com.mylaps.eventapp.fivekada.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.global.Feature
import viewmodel.BaseViewModel

@HiltViewModel
class SettingsViewModel @Inject constructor(
    val profileRepository: ProfileRepository,
    val configRepository: SettingsRepository,
    val preferences: ArticleDataSource
) : BaseViewModel() {

    val profile = MediatorLiveData<Profile>().apply {
        addSource(profileRepository.getProfile()) { value = it }
    }

    /**
     * The selected event id is read once, when the view model is constructed.
     */
    val eventConfig = MediatorLiveData<AnonymousSettings>().apply {
        addSource(
            configRepository.anonymousSettingsDao
                .observeSettings(EventSelection.getSelectedEventId())
        ) { value = it }
    }

    val items = profile.combineLatest(eventConfig).map { (profile, config) ->
        if (profile == null && config == null && EventSelection.hasSelectedEvent()) return@map listOf()

        // This is a var because the profile's own event settings replace it further down.
        var settings = config?.settings
        val hasSelectedEvent = EventSelection.hasSelectedEvent()

        buildList<ScreenItem> {

            addAll(
                when (profile) {
                    null -> listOf(
                        ScreenItem.ButtonItem(R.drawable.ic_profile, SettingsButtonAction.REGISTER),
                        ScreenItem.ButtonItem(R.drawable.ic_login, SettingsButtonAction.LOG_IN)
                    )

                    else -> listOf(
                        ScreenItem.ButtonItem(R.drawable.ic_profile, SettingsButtonAction.EDIT_PROFILE),
                        ScreenItem.ButtonItem(R.drawable.ic_logout, SettingsButtonAction.LOG_OUT)
                    )
                }
            )

            add(ScreenItem.HeaderItem(R.string.settings_preferences))

            add(ScreenItem.ButtonItem(R.drawable.ic_phone, SettingsButtonAction.APPEARANCE))
            add(ScreenItem.ButtonItem(R.drawable.ic_units, SettingsButtonAction.UNITS))

            // The newsletter switch needs both a selected event and a profile, and it shows off
            // when the profile has no event settings.
            if (hasSelectedEvent && profile != null)
                add(
                    ScreenItem.SwitchRemoteItem(
                        R.drawable.ic_newsletter,
                        profile.eventSettings?.newsletter ?: false,
                        SettingsSwitchAction.NEWSLETTER
                    )
                )

            // The profile's event settings take precedence over the anonymous ones. For example,
            // with a profile that has eventSettings, those drive the general-updates and
            // live-tracking switches; when logged out, the config's settings are used. If both are
            // null, the switches show off.
            settings = profile?.eventSettings ?: settings

            if (hasSelectedEvent) {
                add(ScreenItem.HeaderItem(R.string.settings_notifications))

                add(
                    ScreenItem.SwitchNotificationItem(
                        R.drawable.ic_bell_padded,
                        "general",
                        settings?.generalUpdates ?: false,
                        SettingsSwitchAction.GENERAL_UPDATES,
                    )
                )

                // The live-tracking row is added only when that feature is enabled, using the same
                // merged settings as the general-updates switch.
                Feature.LIVE_TRACKING.applyIfEnabled(AddLiveTrackingSetting(this, settings))
            }

            add(ScreenItem.HeaderItem(R.string.settings_privacy))

            if (profile != null) {
                add(
                    ScreenItem.SwitchRemoteItem(
                        R.drawable.ic_private_eye,
                        profile.isPrivate,
                        SettingsSwitchAction.PRIVATE_ACCOUNT
                    )
                )
                // The GPS row needs a signed-in profile, a selected event and the GPS feature.
                if (hasSelectedEvent) Feature.GPS_TRACKING.applyIfEnabled(AddGpsSetting(profile, this))
            }

            add(
                ScreenItem.ButtonItem(R.drawable.ic_information, SettingsButtonAction.PRIVACY_POLICY)
            )

            addAll(emptyList())

            add(ScreenItem.HeaderItem(R.string.settings_about_this_app))

            add(ScreenItem.ButtonItem(null, SettingsButtonAction.FEEDBACK))
            add(ScreenItem.ButtonItem(null, SettingsButtonAction.TERMS_OF_USE))
            add(ScreenItem.ButtonItem(null, SettingsButtonAction.ABOUT))
        }
    }.debounce(viewModelScope, 200L)

    private val busy = MutableLiveData<Boolean>()
    val isBusy: LiveData<Boolean> = busy

    private val refreshEventsSource = MutableEvent<Boolean>()
    val refreshEvents: Event<Boolean> = refreshEventsSource

    /** The name RetrieveProfileJob emits through. */
    internal val refreshTrigger get() = refreshEventsSource

    fun markBusy() {
        // postValue lets the actions set the busy state from any thread, and the value is
        // delivered on the main thread.
        busy.postValue(true)
    }

    fun clearBusy() {
        busy.postValue(false)
    }

    // Without data the update failed: re-emit the current values so the switches show the stored state again
    fun reloadSettings(result: Result<*>) {
        if (result.dataOrNull() == null) {
            profile.postValue(profile.value)
            eventConfig.postValue(eventConfig.value)
        }
    }

    /**
     * Each update returns the launched Job. Because it runs in viewModelScope, a pending update is
     * cancelled when the view model is cleared.
     */
    fun updateNewsletter(enabled: Boolean) = viewModelScope.launch { UpdateNewsletterAction(this@SettingsViewModel, enabled).invokeSuspend() }

    fun updateLiveTrackingUpdates(enabled: Boolean) =
        viewModelScope.launch { UpdateLiveTrackingAction(this@SettingsViewModel, enabled).invokeSuspend() }

    fun updatePrivate(isPrivate: Boolean) = viewModelScope.launch { UpdateIsPrivateAction(this@SettingsViewModel, isPrivate).invokeSuspend() }

    /**
     * Unlike the other updates, this one launches no coroutine here and delegates straight to the
     * updateGpsEnabled extension.
     */
    fun updateTrackLocation(enabled: Boolean) = updateGpsEnabled(enabled)
}
