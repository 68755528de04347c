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
) : AnalyticsEvent {
    /** Java's entry with Kotlin's default mask: bit 4 takes the default providers. */
    constructor(name: String, params: EventParams, providers: List<Analytics.Provider>?, defaults: Int) :
        this(name, params, if (defaults and 4 != 0 || providers == null) listOf(Analytics.Provider.FIREBASE) else providers)
}
