package app.analytics

import nu.veldezo.shared.analytics.Analytics
import tracking.AnalyticsEvent

/**
 * Sent only to the providers listed here; by default Firebase alone.
 */
class LoggedEvent(
    val name: String,
    val params: EventParams,
    val providers: List<Analytics.Provider> = listOf(Analytics.Provider.FIREBASE),
) : AnalyticsEvent
