package nl.quanoro.country_data.model

/**
 * A currency of the country data, by its ISO 4217 code.
 */
data class Currency(val code: String, val name: String)
