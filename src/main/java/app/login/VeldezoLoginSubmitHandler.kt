/*
 * Passes submitted login text to the fragment view model's onSubmit unchanged.
 */
package app.login

import nu.veldezo.sportid.login.VeldezoLoginFragment

class VeldezoLoginSubmitHandler(
    private val fragment: VeldezoLoginFragment
) : (String) -> Unit {

    override fun invoke(data: String) {
        fragment.viewModel.onSubmit(data)
    }
}
