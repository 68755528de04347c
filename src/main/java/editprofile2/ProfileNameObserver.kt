/*
 * Copies an observed profile's first and last names into the fragment's name fields.
 */
package editprofile2

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment

class ProfileNameObserver<T>(private val fragment: SettingsEditProfileNameFragment) : Observer<T> {
    override fun onChanged(value: T) {
        value?.let {
            // Nulls are skipped; a non-Profile value makes this cast throw.
            it as Profile

            with(fragment.binding51) {
                firstName.setText(it.firstName)
                lastName.setText(it.lastName)
            }
        }
    }
}
