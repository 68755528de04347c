package app.analytics

import nu.veldezo.shared.analytics.Analytics
import tracking.UserPropertyEvent

/**
 * Set only on the providers listed here; by default Firebase alone.
 */
class UserProperty(
    val name: String,
    val value: String,
    val providers: List<Analytics.Provider> = listOf(Analytics.Provider.FIREBASE),
) :
    UserPropertyEvent
