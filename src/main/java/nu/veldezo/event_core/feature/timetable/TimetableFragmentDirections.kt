/*
 * Navigation from the timetable to the map, carrying a race id. A participant id of -1 is always
 * added, because the factory sets only raceId.
 */
package nu.veldezo.event_core.feature.timetable

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

class TimetableFragmentDirections private constructor() {
    /**
     * Private, so callers go through the companion factory, which always leaves participantId at
     * its default of -1.
     */
    private data class ActionTimetableFragmentToMapFragment(
        val raceId: Long,
        val participantId: Long = -1L,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_timetableFragment_to_mapFragment

        /**
         * Builds a new Bundle on each read. The keys "raceId" and "participantId" must match the
         * names the map destination reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("raceId", raceId)
                putLong("participantId", participantId)
            }
    }

    companion object {
        fun actionTimetableFragmentToMapFragment(raceId: Long): NavDirections =
            ActionTimetableFragmentToMapFragment(raceId)
    }
}
