package app.profilesetup

import app.ext.dataOrNull
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupViewModel

suspend fun ProfileSetupViewModel.sendNotificationSettings(settings: EventSettings) {
    startLoading()
    val profile: Profile? = repository.updateEventSettings(settings).dataOrNull()
    // When the update returns no profile, the page stays put and loading still stops.
    if (profile != null) nextPage()
    stopLoading()
}

/**
 * [sendNotificationSettings] as the block the notifications page's next button launches. The last
 * constructor argument is the caller's continuation and is not used.
 */
class SendNotificationSettingsCoroutine(
    private val viewModel: ProfileSetupViewModel,
    private val settings: EventSettings,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = viewModel.sendNotificationSettings(settings)
}
