package app.cache.dao

/** The sponsor category DAO under the name SponsorRepository gives it. */
typealias SponsorCategoryDao = ListShortcutsCacheDao
