package nu.veldezo.shared.analytics

/**
 * Analytics back ends an event or user property is sent to.
 */
object Analytics {
    enum class Provider {
        FIREBASE
    }
}
