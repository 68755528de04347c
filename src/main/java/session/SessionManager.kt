package session

import config.AppConfig

/** Signs the user out of the app; MainActivity hands in its MainViewModel. */
interface SessionHandler {
    suspend fun logout(clearProfile: Boolean)

    suspend fun signOut(clearProfile: Boolean) = logout(clearProfile)
}

/**
 * The account session: the stored token that RequestInterceptor signs requests with, and the
 * handler that the settings screens sign out through.
 */
object SessionManager {
    var handler: SessionHandler? = null

    /** Forgets the stored token; [now] writes it at once (commit) rather than in the background. */
    fun reset(now: Boolean) {
        val edit = AppConfig.defaultPreferences.edit().remove("token")
        if (now) edit.commit() else edit.apply()
    }
}
