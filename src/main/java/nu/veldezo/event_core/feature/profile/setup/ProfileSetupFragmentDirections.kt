/*
 * Gives the profile set-up screen its single navigation action, to the start-number info sheet,
 * which is passed no arguments.
 */
package nu.veldezo.event_core.feature.profile.setup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

class ProfileSetupFragmentDirections private constructor() {
    companion object {
        /**
         * Private constructor plus companion means callers only ever use this factory.
         */
        fun actionProfileSetupToStartNumberInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileSetupFragment_to_startNumberInfoBottomSheetFragment)
    }
}
