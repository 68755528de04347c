package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What a profile's QR code holds (as Base64 JSON): the linked participant and the pin code that
 * lets the scanner follow it.
 */
@JsonClass(generateAdapter = true)
data class ProfileQr(
    @Json(name = "participant_id") val participantId: Long,
    val code: String?
)
