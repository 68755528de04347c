/*
 * Passes submitted login text to the fragment view model's onSubmit unchanged.
 */
package app.login

import nu.veldezo.sportid.login.MaterialLoginFragment

class MaterialLoginSubmitHandler(
    private val fragment: MaterialLoginFragment
) : (String) -> Unit {

    override fun invoke(data: String) {
        fragment.viewModel.onSubmit(data)
    }
}
