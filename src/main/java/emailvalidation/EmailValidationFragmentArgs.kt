/*
 * Reads the required email navigation argument from a Bundle into an immutable args object.
 */
package emailvalidation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The email validation screen's arguments: the address the validation mail went to.
 */
data class EmailValidationFragmentArgs(
    val email: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EmailValidationFragmentArgs {
            // Set before reading so that the bundle unparcels with this class's loader.
            bundle.classLoader = EmailValidationFragmentArgs::class.java.classLoader
            // An absent key and a key present with a null value fail with separate
            // IllegalArgumentExceptions, so the two cases can be told apart.
            if (!bundle.containsKey("email")) {
                throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:nullable=\"true\" default value.")
            }
            val email = bundle.getString("email")
                ?: throw IllegalArgumentException("Argument \"email\" is marked as non-null but was passed a null value.")
            return EmailValidationFragmentArgs(email)
        }
    }
}
