package nu.veldezo.event_core.data.model

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation.ShortcutDetailDirections
import com.mylaps.eventapp.fivekada.R
import com.squareup.moshi.JsonClass

/**
 * A shortcut shown in the event's lists. type is one of "custom", "program", "contact", "selfie",
 * "url" (opens [url]) or another key the server adds.
 */
@JsonClass(generateAdapter = true)
data class ListShortcut(
    val id: Long,
    val type: String,
    val title: String,
    val subtitle: String? = null,
    val icon: Icon? = null,
    val url: String? = null
) {
    /** Where the shortcut leads: a custom shortcut to its detail; null for an unknown type. */
    val directions: NavDirections?
        get() = when (type) {
            "custom" -> ShortcutDetailDirections(id)
            "program" -> ActionOnlyNavDirections(R.id.action_global_programBottomSheetFragment)
            "contact" -> ActionOnlyNavDirections(R.id.action_global_contactBottomSheetFragment)
            "selfie" -> ActionOnlyNavDirections(R.id.action_global_selfie)
            else -> null
        }

    /** [directions] as the timeline's shortcut tap asks for it. */
    fun directions() = directions
}
