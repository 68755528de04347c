/*
 * Navigation actions for the set-up wizard's role page: one leads on to the profile, the other
 * opens the start-number info sheet. Neither action carries arguments.
 */
package nu.veldezo.event_core.feature.profile.setup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

/**
 * Only the companion's factories are usable, because the private constructor prevents instances.
 */
class ProfileSetupRoleFragmentDirections private constructor() {
    companion object {
        /** The wizard's end: the profile. */
        fun actionToProfileSetup(): NavDirections = ActionOnlyNavDirections(R.id.action_profileSetupRole_to_profile)

        /** The start number info sheet. */
        fun actionToProfileSetupInfo(): NavDirections =
            ActionOnlyNavDirections(R.id.action_profileSetupFragment_to_startNumberInfoBottomSheetFragment)
    }
}
