package config

import android.content.SharedPreferences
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
}
