/*
 * Contact details of an event, read from JSON by ContactInfoJsonAdapter and exposed through
 * camel-case getters.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

import app.event.EventSelection

/**
 * Only description and address lack defaults; id defaults to EventSelection.selectedEventId, read
 * at the moment of construction.
 */
@JsonClass(generateAdapter = true)
data class ContactInfo(
    val id: Long = EventSelection.selectedEventId,
    val description: String,
    val address: Address,
    val phone_number: String? = null,
    val email_address: String? = null,
    @JvmField val website: String? = null,
    val social_links: List<SocialLink> = emptyList(),
) {
    // The names the contact sheet reads the fields by.
    val phoneNumber get() = phone_number
    val emailAddress get() = email_address
    val socialLinks get() = social_links
}
