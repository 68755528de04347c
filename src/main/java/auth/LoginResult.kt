package auth

import nu.veldezo.shared.data.model.NetworkError

/**
 * The outcome of a sign-in as LoginActivity finishes with it: signed in, an account whose e-mail
 * address must still be validated (the service gave no token), or the service's error.
 */
sealed class LoginResult {
    object Success : LoginResult()

    class Email(@JvmField val email: String) : LoginResult()

    class Error(@JvmField val error: NetworkError?) : LoginResult()
}
