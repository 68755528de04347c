package app.http

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 by repeating the request once with the token stored now, when it differs from
 * the one the request carried (the account signed in or its token was replaced meanwhile).
 * Otherwise the 401 reaches the caller.
 */
class ClientAuthenticator : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        val current = storedAuthorization() ?: return null
        if (response.request.header("Authorization") == current) return null
        return response.request.newBuilder().header("Authorization", current).build()
    }
}
