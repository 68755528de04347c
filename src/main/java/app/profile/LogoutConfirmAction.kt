package app.profile

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.settings3.logout
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.profile.ProfileFragment
import nu.veldezo.event_core.feature.settings.SettingsViewModel

/** The yes button of the log-out dialog: signs out while the screen shows its loading overlay. */
class LogoutConfirmAction private constructor(private val logout: () -> Unit) : DialogInterface.OnClickListener {

    /** The profile container's log-out. */
    constructor(fragment: ProfileFragment) : this({
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { LogoutSuspendLambda(viewModel).invoke() }
    })

    /** The settings screen's log-out, with the settings' busy overlay. */
    constructor(viewModel: SettingsViewModel) : this({ viewModel.logout() })

    override fun onClick(dialog: DialogInterface?, which: Int) {
        logout()
    }
}
