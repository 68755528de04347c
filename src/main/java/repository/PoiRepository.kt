/*
 * Makes PoiRepository another name for app.repository.LivePassingRepository; no new type is
 * declared.
 */
package repository

typealias PoiRepository = app.repository.LivePassingRepository
