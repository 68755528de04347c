package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A ranking (result list) of a race, also a row of the Room `ranking` table. isDefault is only
 * sent by the server and not stored.
 */
@JsonClass(generateAdapter = true)
data class Ranking @JvmOverloads constructor(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField @Json(name = "race_id") val raceId: Long,
    @JvmField val filterable: Boolean = false,
    @JvmField @Json(name = "is_default") val isDefault: Boolean = false
)
