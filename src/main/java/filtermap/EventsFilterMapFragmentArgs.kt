/*
 * Holds the arguments for the events filter map screen and rebuilds them from a Bundle: an
 * optional filter preset and an event id that is -1 when absent.
 */
package filtermap

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import nu.veldezo.event_core.data.model.EventFilterPreset

data class EventsFilterMapFragmentArgs(
  val filterPreset: EventFilterPreset? = null,
  val eventId: Long = -1L
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EventsFilterMapFragmentArgs {
      // The class loader must be set before reading so that a parcelled preset's class can be
      // resolved.
      bundle.setClassLoader(EventsFilterMapFragmentArgs::class.java.classLoader)
      val _filterPreset : EventFilterPreset?
      if (bundle.containsKey("filterPreset")) {
        // This tests the declared type, not the stored value, so it throws only if
        // EventFilterPreset implements neither interface; a key holding null yields a null preset.
        if (Parcelable::class.java.isAssignableFrom(EventFilterPreset::class.java) ||
            Serializable::class.java.isAssignableFrom(EventFilterPreset::class.java)) {
          _filterPreset = bundle.get("filterPreset") as EventFilterPreset?
        } else {
          throw UnsupportedOperationException(EventFilterPreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        _filterPreset = null
      }
      val _eventId : Long
      if (bundle.containsKey("eventId")) {
        _eventId = bundle.getLong("eventId")
      } else {
        // -1 matches the constructor default and marks that no event id was given.
        _eventId = -1
      }
      return EventsFilterMapFragmentArgs(_filterPreset, _eventId)
    }
  }
}
