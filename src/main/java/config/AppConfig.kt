package config

import android.content.SharedPreferences
import androidx.core.app.NotificationManagerCompat
import app.event.EventSelection
import com.google.firebase.FirebaseApp
import com.squareup.moshi.Moshi

/**
 * Preferences and Moshi of the app, assigned once when the Application starts
 * (EventBaseApplication) and read everywhere after.
 */
object AppConfig {

    /**
     * The app's default preferences; the account token is stored here under "token".
     */
    lateinit var defaultPreferences: SharedPreferences

    /**
     * Preferences kept in backups, such as the profile's "unique_identifier".
     */
    lateinit var shouldBackupPreferences: SharedPreferences

    lateinit var moshi: Moshi

    /** Signed in: an account token is stored. */
    fun isLoggedIn() = defaultPreferences.getString("token", null) != null

    /** Not signed in, known to the server only by the device's unique identifier. */
    fun isAnonymous() = !isLoggedIn() && shouldBackupPreferences.getString("unique_identifier", null) != null

    /**
     * Whether the app set up Firebase (EventBaseApplication does when the config has a date range).
     */
    fun isFirebaseEnabled(): Boolean = FirebaseApp.getApps(EventSelection.context).isNotEmpty()

    /**
     * Whether the user allows the app's notifications, which push messages are shown as.
     */
    fun isPushEnabled(): Boolean = NotificationManagerCompat.from(EventSelection.context).areNotificationsEnabled()

    /** The feature switches, as the screens ask them. */
    val features get() = globalcache.FeatureFlagStore
}
