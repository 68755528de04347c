package events

/**
 * Where the account screens go once a RegisterViewModel request has succeeded.
 */
sealed class RegisterNavigation {
    /** Signed in with a complete profile. */
    object Home : RegisterNavigation()

    /** Signed in, but the profile still lacks details. */
    object CompleteProfile : RegisterNavigation()

    /** A password reset was sent; login opens again with the same email. */
    class BackToLogin(val email: String) : RegisterNavigation()
}
