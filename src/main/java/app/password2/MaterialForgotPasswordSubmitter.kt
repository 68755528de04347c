/*
 * Adapts the fragment into a String callback that passes each email to the view model's password
 * reset.
 */
package app.password2

import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment

internal class MaterialForgotPasswordSubmitter(
    private val fragment: MaterialForgotPasswordFragment
) : (String) -> Unit {

    override fun invoke(email: String) {
        fragment.viewModel.resetPassword(
            email = email
        )
    }

}
