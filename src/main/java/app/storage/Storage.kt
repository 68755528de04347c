package app.storage

import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import config.AppConfig

/**
 * The app's default preferences (the account token is stored under "token"), as [AppConfig] holds them.
 */
val defaultPreferences: SharedPreferences
    get() = AppConfig.defaultPreferences

/**
 * The app's Moshi, as [AppConfig] holds it.
 */
val moshi: Moshi
    get() = AppConfig.moshi
