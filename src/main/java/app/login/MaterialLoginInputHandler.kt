/*
 * Forwards each input text change to the fragment view model's onInputChanged.
 */
package app.login

import nu.veldezo.sportid.login.MaterialLoginFragment

class MaterialLoginInputHandler(
    private val fragment: MaterialLoginFragment
) : (String) -> Unit {

    override fun invoke(data: String) {
        fragment.viewModel.onInputChanged(data)
    }
}
