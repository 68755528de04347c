package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

/**
 * A group of sponsors of an event, also a row of the Room `sponsor_category` table, whose id is
 * assigned by Room (0 = not stored yet).
 */
@JsonClass(generateAdapter = true)
data class SponsorCategory(
    @JvmField val id: Long = 0,
    @JvmField val title: String? = null,
    @JvmField val items: List<Sponsor> = emptyList(),
    @JvmField val description: String? = null
) {
    // The names the sponsor list reads the fields by.
    val sponsors get() = items
    val name get() = title
}
