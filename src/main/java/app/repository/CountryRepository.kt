package app.repository

import app.service.CountryService

/**
 * Only holds the country service; this class declares no members of its own.
 */
class CountryRepository(
    private val countryService: CountryService
)
