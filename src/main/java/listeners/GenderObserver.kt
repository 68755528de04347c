/*
 * Puts the profile's translated gender name into the fragment's gender view; a null profile or
 * gender leaves it unchanged.
 */
package listeners

import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.gender.SettingsEditProfileGenderFragment

class GenderObserver(
    private val fragment: SettingsEditProfileGenderFragment
) {

    fun showGender(profile: Profile?) {
        profile?.gender?.let {
            fragment.binding.gender.text = it.translatedName
        }
    }
}
