package app.analytics

import com.google.firebase.analytics.FirebaseAnalytics
import app.ext.toBundle
import nu.veldezo.shared.analytics.Analytics
import tracking.AnalyticsEvent
import tracking.UserPropertyEvent

class FirebaseTracker(
    private val firebase: FirebaseAnalytics,
) {
    fun logEvent(event: AnalyticsEvent) {
        // Any AnalyticsEvent that is not a LoggedEvent throws ClassCastException here.
        event as LoggedEvent
        // Events whose providers leave out FIREBASE are skipped without error.
        if (event.providers.contains(Analytics.Provider.FIREBASE)) {
            // Parameters without a value are left out.
            firebase.logEvent(
                event.name,
                event.params.params
                    .filterValues { it != null }
                    .toBundle()
            )
        }
    }

    /** The names the view models log under. */
    fun track(event: AnalyticsEvent) = logEvent(event)

    fun log(event: AnalyticsEvent) = logEvent(event)

    fun setUserProperty(property: UserPropertyEvent) {
        // Any other UserPropertyEvent type throws ClassCastException here.
        property as UserProperty
        if (property.providers.contains(Analytics.Provider.FIREBASE)) {
            firebase.setUserProperty(property.name, property.value)
        }
    }
}
