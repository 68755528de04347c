package tracking

/**
 * An analytics event that a tracker logs (app.analytics.LoggedEvent).
 */
interface AnalyticsEvent
