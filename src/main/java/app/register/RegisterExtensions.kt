package app.register

import analytics.AnalyticsTracker
import app.analytics.EventParams
import app.analytics.LoggedEvent
import nu.veldezo.sportid.data.model.User

/**
 * Logs the named event through the account module's tracker.
 */
fun trackEvent(name: String, analytics: AnalyticsTracker) {
    analytics.track(LoggedEvent(name, EventParams.NoParams))
}

/**
 * A profile is complete when it holds everything the register form asks for: both names, the date
 * of birth and the country.
 */
fun User.isComplete(): Boolean =
    first_name.isNotBlank() && last_name.isNotBlank() && date_of_birth != null && country != null
