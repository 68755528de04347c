/*
 * Navigation directions for the global action to the event detail bottom sheet, carrying one event
 * id.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

data class EventDetailBottomSheetArgs(
    val eventId: Long
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_eventDetailBottomSheetFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Stored under the key id, not eventId, so the destination must read id.
            result.putLong("id", this.eventId)
            return result
        }

    override fun toString(): String = "ActionGlobalEventDetailBottomSheetFragment(id=$eventId)"
}
