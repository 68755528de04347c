/*
 * Function object that shows the given action button only when the captured profile has
 * participant data, and hides it otherwise.
 */
package app.profile

import androidx.core.view.isVisible
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.data.model.Profile

class ProfileActionButtonVisibility(private val profile: Profile) : (EventActionButton) -> Unit {
    override fun invoke(button: EventActionButton) {
        button.isVisible = profile.participant != null
    }
}
