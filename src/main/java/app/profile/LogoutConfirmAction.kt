package app.profile

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.profile.ProfileFragment

/** The yes button of the log-out dialog: signs out while the container shows its loading overlay. */
class LogoutConfirmAction(private val fragment: ProfileFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { LogoutSuspendLambda(viewModel).invoke() }
    }
}
