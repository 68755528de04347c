package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so a JSON object missing any of these keys still parses.
 */
@JsonClass(generateAdapter = true)
data class Address(
    val organization: String?,
    val street: String?,
    val house_number: String?,
    val postal_code: String?,
    val city: String?,
    val country: String?
) {
    // The names the contact sheet reads the fields by.
    val houseNumber get() = house_number
    val postalCode get() = postal_code
}
