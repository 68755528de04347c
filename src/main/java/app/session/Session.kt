package app.session

import session.SessionHandler
import session.SessionManager

/** The app's session as the profile's log-out reaches it: the handler that MainActivity installs, if any. */
object Session {
    val instance: SessionHandler?
        get() = SessionManager.handler
}
