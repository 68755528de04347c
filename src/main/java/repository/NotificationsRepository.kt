package repository

/**
 * The notifications repository under the package the timeline, explore, main and push code import.
 */
typealias NotificationsRepository = app.repository.NotificationsRepository
