/*
 * Declares one Retrofit GET that lists CountryCount entries for the continent passed as a query
 * parameter.
 */
package app.api

import nu.veldezo.event_core.data.model.CountryCount
import nu.veldezo.shared.data.network.Enveloped
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Countries with events. Routes: stubs/API.md.
 */
interface CountryService {

    @GET("countries")
    @Enveloped
    suspend fun getCountriesByContinent(@Query("continent") continent: String): List<CountryCount>
}
