package auth

/**
 * The outcome of a registration as RegisterActivity finishes with it: a plain success, or one that
 * hands the email back to the caller.
 */
sealed class RegisterResult {
    object SuccessResult : RegisterResult()

    class EmailResult(@JvmField val email: String) : RegisterResult()
}
