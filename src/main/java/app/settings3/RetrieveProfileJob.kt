/*
 * Fetches the profile in the view model's scope, emits a boolean to the refresh trigger, then runs
 * an optional callback.
 */
package app.settings3

import androidx.lifecycle.viewModelScope
import app.event.EventSelection
import app.ext.dataOrNull
import app.profile.ProfileState
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.settings.SettingsViewModel

/**
 * Retrieves the current profile and updates the refresh trigger
 */
internal fun SettingsViewModel.retrieveProfile(block: (() -> Unit)?) = viewModelScope.launch {
    markBusy()

    profileRepository.retrieve().dataOrNull()?.let {
        // With an event selected, this emits true when there are no event settings or no onboard
        // key; otherwise it emits whether the state is ProfileLoaded. When the retrieval yields no
        // data, nothing is emitted and the callback is skipped.
        refreshTrigger.tryEmit(
            if (EventSelection.hasSelectedEvent())
                it.profile.eventSettings?.onboardKey == null else it is ProfileState.ProfileLoaded
        )

        block?.invoke()
    }

    clearBusy()
}
