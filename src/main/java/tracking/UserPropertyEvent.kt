package tracking

/**
 * A user property that a tracker sets (app.analytics.UserProperty).
 */
interface UserPropertyEvent
