/*
 * Four callbacks, one per password field of the Material and Veldezo change-password screens; each
 * writes the text into its fragment's view-model saved state under a fixed key, the two screens
 * using the same two keys.
 */
package app.password

import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment

/** Each change of the current-password field goes to the shared view model. */
class MaterialCurrentPasswordTextListener(private val fragment: MaterialChangePasswordFragment) : (String) -> Unit {
    override fun invoke(text: String) = fragment.viewModel.savedState.set("current_password", text)
}

/**
 * Stores under "new_password", the key the Veldezo new-password listener also uses.
 */
class MaterialNewPasswordTextListener(private val fragment: MaterialChangePasswordFragment) : (String) -> Unit {
    override fun invoke(text: String) = fragment.viewModel.savedState.set("new_password", text)
}

class VeldezoCurrentPasswordTextListener(private val fragment: VeldezoChangePasswordFragment) : (String) -> Unit {
    override fun invoke(text: String) = fragment.viewModel.savedState.set("current_password", text)
}

class VeldezoNewPasswordTextListener(private val fragment: VeldezoChangePasswordFragment) : (String) -> Unit {
    override fun invoke(text: String) = fragment.viewModel.savedState.set("new_password", text)
}
