/*
 * Shows the splash screen, logs an app-open event and the app-name user property, then asks
 * SplashViewModel for the startup state resolved from the launching intent. The view model picks
 * an event id from a deep link, a notification extra, the stored selection or a single fetched
 * event, and the resulting LiveData is observed here.
 */
package nu.veldezo.event_core.feature.splash

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.analytics.EventParams
import app.analytics.LoggedEvent
import app.analytics.UserProperty
import app.article.bind.ChangeObserver
import app.binding.ActivitySplashBinding
import com.mylaps.eventapp.fivekada.R
import splash.BaseActivity
import kotlin.LazyThreadSafetyMode

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    /**
     * Unsynchronized lazy: the binding is first read in onCreate on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        installSplashScreen()
        setContentView(binding.root)

        viewModel.analytics.tracker.logEvent(LoggedEvent("app_open", EventParams.NoParams))
        viewModel.analytics.tracker.setUserProperty(UserProperty("app_name", getString(R.string.app_name)))

        val destinationFromIntent = intent
        // The returned LiveData emits a single StartupState once resolution finishes.
        val data = viewModel.checkSelectedEvent(destinationFromIntent)

        // Tied to this activity's lifecycle, so the ChangeObserver receives the state only while
        // the activity is at least started.
        data.observe(
            this,
            ChangeObserver(
                this,
            )
        )
    }

    companion object {

        const val UNSET_VALUE = 0

    }
}
