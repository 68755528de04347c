/*
 * Function object that shows a layout only when the captured profile's settings carry a role; null
 * settings hide it.
 */
package app.profile

import android.widget.LinearLayout
import androidx.core.view.isVisible
import nu.veldezo.event_core.data.model.Profile

class ProfileSettingsVisibility(private val profile: Profile) : (LinearLayout) -> Unit {
    override fun invoke(layout: LinearLayout) {
        layout.isVisible = profile.settings?.role != null
    }
}
