package session

import di.sportid.SportIdKoin
import nu.veldezo.sportid.data.repository.SportIdRepository

/** Signs the user out of the app; MainActivity hands in its MainViewModel. */
interface SessionHandler {
    suspend fun logout(clearProfile: Boolean)

    suspend fun signOut(clearProfile: Boolean) = logout(clearProfile)

    /** The profile's log-out calls it by this name. */
    suspend fun refresh(clearProfile: Boolean) = logout(clearProfile)
}

/**
 * The account session, kept by the account module (nu.veldezo.sportid), and the handler that the
 * settings screens sign out through.
 */
object SessionManager {
    var handler: SessionHandler? = null

    /**
     * Ends the account session: with signOut the account service is told and the stored user and
     * token are forgotten.
     */
    suspend fun reset(signOut: Boolean) {
        if (signOut) {
            SportIdKoin.getSportIdKoin().get<SportIdRepository>().logout()
        }
    }
}
