package session

/** The session under the name the edit-profile screen reads. */
typealias SessionHandlers = SessionManager
