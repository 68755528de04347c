/*
 * Describes the navigation from the event detail sheet to the timeline, passing only an event id
 * that defaults to -1. Equality, hashing and the text form all use that one field.
 */
package app.eventdetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

/**
 * @param eventId Optional argument
 */
class ActionEventDetailBottomSheetFragmentToTimeline(
    val eventId: Long = -1,
) : NavDirections {
    override val actionId: Int = R.id.action_eventDetailBottomSheetFragment_to_timeline

    // region Bundle getters
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The id is stored under the key event_id, not eventId as in the filter-map direction,
            // so the receiving side reads this spelling.
            bundle.putLong("event_id", this.eventId)
            return bundle
        }
    //endregion

    // region Overrides
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionEventDetailBottomSheetFragmentToTimeline) return false
        if (eventId != other.eventId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = eventId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionEventDetailBottomSheetFragmentToTimeline(" +
                "eventId=$eventId" +
                ')'
    }
    // endregion
}
