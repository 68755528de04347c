/*
 * A function object that, when invoked, binds the live tracking updates row of the given binding
 * as a toggle through bindToggleRow, starting it from the settings map.
 */
package app.profilesetup

import android.widget.RelativeLayout
import com.mylaps.eventapp.fivekada.R
import app.binding.ItemContainerBinding
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment

@Suppress("unused")
class NotificationsSettingsLambda(
    private val fragment: ProfileSetupNotificationsFragment,
    private val binding: ItemContainerBinding,
    private val settings: Map<String, Boolean>
): (RelativeLayout) -> Unit {
    override fun invoke(layout: RelativeLayout) {
        // The layout argument is not used. A map without "live_tracking" starts the toggle on.
        with(fragment) { this@NotificationsSettingsLambda.binding.liveTrackingUpdates.bindToggleRow(
            R.string.settings_live_tracking_updates,
            false,
            settings["live_tracking"] ?: true
        ) }
    }
}
