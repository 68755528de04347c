/*
 * Navigation from the event profile screen, built by the companion's factories. Each returns a
 * navigation action with no arguments, so the destination gets an empty argument bundle.
 */
package nu.veldezo.event_core.feature.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

class EventProfileFragmentDirections private constructor() {
    companion object {
        /** Followers and following both open the followed participants. */
        fun profileToSocial(): NavDirections = ActionOnlyNavDirections(R.id.action_profile_to_favoritesFragment)

        /**
         * Opens the settings screen through the profile's settings action.
         */
        fun profileToSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_profile_to_settingsFragment)
    }
}
