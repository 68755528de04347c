/*
 * Navigation directions for the global action to email validation, passing the email string under
 * the key email.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

data class EmailValidationArgs(
    val email: String
) : NavDirections {
    /**
     * Fixed once at construction, unlike the getter used by the other Args classes.
     */
    override val actionId: Int =
        R.id.action_global_emailValidationFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("email", this.email)
            return result
        }

    override fun toString(): String = "ActionGlobalEmailValidationFragment(email=$email)"
}
