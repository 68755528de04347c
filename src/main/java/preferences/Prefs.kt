/*
 * Gives app.preferences.AppPreferences the name Prefs, which works wherever the original type
 * does.
 */
package preferences

typealias Prefs = app.preferences.AppPreferences
