package session

/**
 * The preferences and Moshi that hold the signed-in session (the "token" preference), under the
 * name the timeline reads: the app's [config.AppConfig].
 */
typealias SessionPreferences = config.AppConfig
