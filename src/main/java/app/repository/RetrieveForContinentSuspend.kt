/*
 * Lists a continent's countries by passing its key to the country service.
 */
package app.repository

import nu.veldezo.event_core.data.model.Continent

suspend fun CountryRepository.retrieveForContinent(continent: Continent) =
    countryService.getCountriesByContinent(continent.key)
