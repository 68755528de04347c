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

    /**
     * The form the Java listeners call: bit 4 of defaults set means [providers] takes its default.
     */
    constructor(name: String, params: EventParams, providers: List<Analytics.Provider>?, defaults: Int) :
        this(name, params, if (defaults and 4 != 0) listOf(Analytics.Provider.FIREBASE) else providers.orEmpty())
}
