/*
 * Builds the AnalyticsTracker that Koin hands out by wrapping FirebaseAnalytics for the scope's
 * Android context, which must already be registered through androidContext.
 */
package di.sportid

import analytics.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Provider for analytics instances
 */
object AnalyticsProvider {
    fun createAnalytics(scope: Scope, params: ParametersHolder): AnalyticsTracker {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(scope.androidContext())
        return AnalyticsTracker(firebaseAnalytics)
    }
}
