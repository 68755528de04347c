/*
 * Sets the activity's center button visibility to match shouldShowRankingsTab, re-evaluated on
 * every invoke.
 */
package app.main

import androidx.core.view.isVisible
import nu.veldezo.event_core.feature.main.MainActivity

class CenterButtonVisibility(
    private val activity: MainActivity
) : () -> Unit {

    override fun invoke() {
        activity.binding.centerButton.isVisible = MainActivity.shouldShowRankingsTab(activity)
    }
}
