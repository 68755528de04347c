package app.cache.dao

/** The anonymous settings DAO under the name ProfileRepository gives it. */
typealias SettingsDao = EventDao
