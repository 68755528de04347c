/*
 * An arity-one function object that stores each string it is given as the fragment view model's
 * firstName value.
 */
package editprofile2

import kotlin.jvm.internal.Lambda
import nu.veldezo.event_core.feature.settings.editprofile.name.SettingsEditProfileNameFragment

class SetFirstNameLambda(private val fragment: SettingsEditProfileNameFragment) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(text: String) {
        fragment.viewModel.firstName.setValue(text)
    }
}
