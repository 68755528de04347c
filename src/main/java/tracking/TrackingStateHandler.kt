package tracking

import session.SessionHandler

/**
 * The activity that signs the app out (MainActivity, while resumed): [updateTrackingState] runs
 * the sign-out, with isVisible telling whether the profile is deleted too. It is the session
 * handler the settings screens sign out through.
 */
interface TrackingStateHandler : SessionHandler {
    suspend fun updateTrackingState(isVisible: Boolean)

    override suspend fun logout(clearProfile: Boolean) = updateTrackingState(clearProfile)
}
