package app.analytics

import nu.veldezo.shared.analytics.Analytics
import tracking.UserPropertyEvent

/**
 * Set only on the providers listed here; by default Firebase alone.
 */
class UserProperty(
    val name: String,
    val value: String?,
    val providers: List<Analytics.Provider> = listOf(Analytics.Provider.FIREBASE),
) :
    UserPropertyEvent {

    /**
     * The form the Java observers call: bit 4 of defaults set means [providers] takes its default.
     */
    constructor(name: String, value: String?, providers: List<Analytics.Provider>?, defaults: Int) :
        this(name, value, if (defaults and 4 != 0) listOf(Analytics.Provider.FIREBASE) else providers.orEmpty())
}
