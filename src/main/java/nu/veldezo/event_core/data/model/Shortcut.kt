package nu.veldezo.event_core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** The detail of a custom shortcut, also a row of the Room `shortcuts` table. */
@JsonClass(generateAdapter = true)
data class Shortcut(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val subtitle: String,
    @JvmField val description: String? = null,
    @JvmField @Json(name = "btn_url") val btnUrl: String? = null,
    @JvmField @Json(name = "btn_text") val btnText: String? = null
) {
    // The names the detail sheet reads the fields by.
    val title get() = name
    val buttonText get() = btnText
    val buttonUrl get() = btnUrl
}
