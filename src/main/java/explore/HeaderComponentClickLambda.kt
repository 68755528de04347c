/*
 * Handles a tap on the explore header. A REGISTER button first notifies the settings store. Then
 * the button's directions are navigated to if present; otherwise the component's url is opened.
 */
package explore

import app.ext.openUrl
import navigation.navigate
import nu.veldezo.event_core.data.model.ButtonAction
import nu.veldezo.event_core.data.model.ExploreHeaderComponent
import nu.veldezo.event_core.feature.explore.ExploreFragment

class HeaderComponentClickLambda(private val fragment: ExploreFragment) : Function1<ExploreHeaderComponent, Unit> {
    override fun invoke(component: ExploreHeaderComponent) {
        val action = component.button
        when (action) {
            ButtonAction.REGISTER -> fragment.viewModel.settingsStore.onHeaderActionClicked()
            else -> Unit
        }

        // A null button, or a button without directions, falls back to opening the url.
        val directions = action?.directions
        if (directions != null) {
            fragment.navController navigate directions
        } else {
            openUrl(fragment, component.url)
        }
    }
}
