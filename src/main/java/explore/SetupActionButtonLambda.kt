/*
 * Prepares the explore action button. It notifies the settings store, tints the button with the
 * event's primary color state list, and sets a click listener built from the fragment and 1.
 */
package explore

import app.event.EventSelection
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.feature.explore.ExploreFragment

class SetupActionButtonLambda(private val fragment: ExploreFragment) :
    Function1<EventActionButton, Unit> {
    override fun invoke(button: EventActionButton) {
        fragment.viewModel.settingsStore.onSetupClicked()

        button.imageTintList = EventSelection.primaryColorStateList
        button.setOnClickListener(ExploreClickListener(fragment, 1))
    }
}
