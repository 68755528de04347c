/*
 * A required integer value paired with a required subtitle string.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasicStatistics(
    val value: Int,
    val subtitle: String
)
