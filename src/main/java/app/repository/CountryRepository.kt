/*
 * Holds the country service for callers that look up country data.
 */
package app.repository

import app.api.CountryService

class CountryRepository(
    val countryService: CountryService
)
