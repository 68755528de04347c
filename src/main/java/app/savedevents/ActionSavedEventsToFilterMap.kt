/*
 * Navigation action from the saved-events screen to the filter map. It packs an optional filter
 * preset and an event id into the argument bundle under the keys "filterPreset" and "eventId", and
 * the id defaults to -1.
 */
package app.savedevents

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.EventFilterPreset

data class ActionSavedEventsToFilterMap(
    val filterPreset: EventFilterPreset? = null,
    val eventId: Long = -1
) : NavDirections {
    override val actionId = R.id.action_saved_events_to_eventsFilterMapFragment

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The preset is stored as a Parcelable or a Serializable, depending on which one its
            // class implements, and a null preset is written under the key as null. If the class
            // implements neither, the key is left out.
            if (Parcelable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
                result.putParcelable("filterPreset", this.filterPreset as? Parcelable)
            } else if (java.io.Serializable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
                result.putSerializable("filterPreset", this.filterPreset as? java.io.Serializable)
            }
            result.putLong("eventId", this.eventId)
            return result
        }

    override fun toString(): String =
        "ActionSavedEventsToEventsFilterMapFragment(filterPreset=$filterPreset, eventId=$eventId)"
}
