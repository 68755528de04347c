/*
 * Forwards each input text change to the fragment view model's onInputChanged.
 */
package app.login

import nu.veldezo.sportid.login.VeldezoLoginFragment

class VeldezoLoginInputHandler(
    private val fragment: VeldezoLoginFragment
) : (String) -> Unit {

    override fun invoke(data: String) {
        fragment.viewModel.onInputChanged(data)
    }
}
