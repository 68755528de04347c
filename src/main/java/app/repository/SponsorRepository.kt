/*
 * Fetches the selected event's sponsors, replaces the cached sponsor categories with them, and
 * returns the fetched list through apiCall.
 */
package app.repository

import app.api.SponsorService
import app.cache.dao.SponsorCategoryDao
import app.event.EventSelection
import app.ext.apiCall

class SponsorRepository(
    private val sponsorService: SponsorService,
    private val sponsorCategoryDao: SponsorCategoryDao
) {
    /**
     * Retrieve the sponsors for selected event
     */
    suspend fun retrieve() = apiCall {
        val sponsors = sponsorService.getSponsors(EventSelection.getSelectedEventId())

        // Deleting before inserting keeps categories that the new response no longer contains from
        // staying in the cache.
        sponsorCategoryDao.also {
            it.deleteAll()
            it.insertAll(sponsors)
        }

        sponsors
    }
}
