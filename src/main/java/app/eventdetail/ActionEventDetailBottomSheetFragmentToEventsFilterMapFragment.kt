/*
 * Describes the navigation from the event detail sheet to the filter map. It carries an optional
 * filter preset and an event id that defaults to -1. The navigation component reads actionId and
 * arguments. Equality and hashing use both fields.
 */
package app.eventdetail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.EventFilterPreset
import java.io.Serializable

/**
 * @param filterPreset Optional argument
 * @param eventId Optional argument
 */
class ActionEventDetailBottomSheetFragmentToEventsFilterMapFragment(
    val filterPreset: EventFilterPreset? = null,
    val eventId: Long = -1,
) : NavDirections {
    override val actionId: Int = R.id.action_eventDetailBottomSheetFragment_to_eventsFilterMapFragment

    // region Bundle getters
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // This is checked at run time against the class. A Parcelable preset is stored as a
            // Parcelable, otherwise a Serializable one is stored as a Serializable, and if neither
            // applies no filterPreset key is written. A null preset is stored as null.
            if (Parcelable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
                bundle.putParcelable("filterPreset", this.filterPreset as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
                bundle.putSerializable("filterPreset", this.filterPreset as Serializable?)
            }
            bundle.putLong("eventId", this.eventId)
            return bundle
        }
    //endregion

    // region Overrides
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionEventDetailBottomSheetFragmentToEventsFilterMapFragment) return false
        if (filterPreset != other.filterPreset) return false
        if (eventId != other.eventId) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: a null preset with eventId -1 gives 31 * 0 + 0 = 0, because the hash of the
        // Long -1 folds its two halves to zero.
        var result = filterPreset?.hashCode() ?: 0
        result = 31 * result + eventId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionEventDetailBottomSheetFragmentToEventsFilterMapFragment(" +
                "filterPreset=$filterPreset, " +
                "eventId=$eventId" +
                ')'
    }
    // endregion
}
