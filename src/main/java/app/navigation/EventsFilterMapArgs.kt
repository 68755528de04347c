/*
 * Navigation directions for the global action to the events filter map, carrying an optional
 * filter preset and an event id that defaults to -1.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.data.model.EventFilterPreset
import java.io.Serializable

data class EventsFilterMapArgs(
    val filterPreset: EventFilterPreset? = null,
    val eventId: Long = -1
) : NavDirections {
    override val actionId: Int =
        R.id.action_global_eventsFilterMapFragment
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // Chooses the Bundle slot by checking at runtime whether EventFilterPreset is
            // Parcelable or Serializable. A null preset is stored as null, and if the type is
            // neither, no filterPreset key is written.
            if (Parcelable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
                result.putParcelable("filterPreset", this.filterPreset as? Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(
                    EventFilterPreset::class.java
                )
            ) {
                result.putSerializable("filterPreset", this.filterPreset as? Serializable)
            }
            result.putLong("eventId", this.eventId)
            return result
        }

    override fun toString(): String =
        "ActionGlobalEventsFilterMapFragment(filterPreset=$filterPreset, eventId=$eventId)"
}
