/*
 * Wraps a reload of the fragment's store owner as a no-argument callback.
 */
package editprofile

import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileFragment

internal class ProfileReloadAction(private val fragment: SettingsEditProfileFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.getStoreOwner().reload()
    }
}
