package app.repository

import app.cache.dao.ContactInfoDao
import app.service.ContactService

/**
 * Pairs the contact service with its local DAO; no methods are declared.
 */
class ContactRepository(
    private val contactService: ContactService,
    private val contactInfoDao: ContactInfoDao,
)
