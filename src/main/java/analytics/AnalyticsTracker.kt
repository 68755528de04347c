package analytics

import app.analytics.FirebaseTracker
import com.google.firebase.analytics.FirebaseAnalytics
import tracking.AnalyticsEvent

/**
 * The account module's analytics tracker, resolved from its Koin application (AnalyticsProvider).
 * Events go to Firebase through the app's FirebaseTracker, so they are app.analytics.LoggedEvent.
 */
class AnalyticsTracker(firebaseAnalytics: FirebaseAnalytics) {

    private val tracker = FirebaseTracker(firebaseAnalytics)

    fun track(event: AnalyticsEvent) {
        tracker.logEvent(event)
    }
}
