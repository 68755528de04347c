package session

import di.sportid.SportIdKoin
import nu.veldezo.sportid.data.repository.SportIdRepository

/**
 * The account session of the app, kept by the account module (nu.veldezo.sportid).
 */
object SessionManager {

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
