package tracking

import session.SessionManager

/**
 * Holds the resumed [TrackingStateHandler]; it is [SessionManager.handler] under the name
 * MainActivity installs it by.
 */
object TrackingStateDispatcher {
    var handler: TrackingStateHandler?
        get() = SessionManager.handler as? TrackingStateHandler
        set(value) {
            SessionManager.handler = value
        }
}
