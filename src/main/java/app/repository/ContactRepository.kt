package app.repository

import app.api.ContactService
import app.cache.dao.ContactInfoDao
import app.event.EventSelection
import app.ext.apiCall

/**
 * Pairs the contact service with its local DAO.
 */
class ContactRepository(
    val contactService: ContactService,
    val contactInfoDao: ContactInfoDao,
) {

    /**
     * Fetches the contact details of the selected event and caches them when the fetch succeeds.
     */
    suspend fun getContact() = apiCall {
        contactService.getContactInfo(EventSelection.selectedEventId).also { contactInfoDao.insert(it) }
    }

    /** The names the contact sheet and the explore page call [getContact] by. */
    suspend fun retrieveContactInfo() = getContact()

    suspend fun fetchRaces() = getContact()
}
