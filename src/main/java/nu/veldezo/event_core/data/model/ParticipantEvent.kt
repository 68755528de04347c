/*
 * Data model of an event: a numeric id and a name.
 */
package nu.veldezo.event_core.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParticipantEvent(
    val id: Long,
    val name: String
)
