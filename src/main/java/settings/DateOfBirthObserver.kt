/*
 * Copies a Profile's dateOfBirth into the fragment view model's birthDate and ignores null values.
 */
package settings

import androidx.lifecycle.Observer
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.settings.editprofile.dateofbirth.SettingsEditProfileDateOfBirthFragment

class DateOfBirthObserver<T>(private val fragment: SettingsEditProfileDateOfBirthFragment) :
    Observer<T> {
    override fun onChanged(value: T) {
        value?.let {
            // T must be a Profile at runtime, or this cast throws.
            fragment.viewModel.birthDate.value = (value as Profile).dateOfBirth
        }
    }

}
