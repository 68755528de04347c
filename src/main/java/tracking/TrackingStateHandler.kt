package tracking

import session.SessionHandler

/**
 * The activity that signs the app out (MainActivity, while resumed): its [logout] runs the
 * sign-out, with clearProfile telling whether the profile is deleted too. It is the session
 * handler the settings screens sign out through.
 */
interface TrackingStateHandler : SessionHandler
