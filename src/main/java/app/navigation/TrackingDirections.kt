/*
 * A navigation action to the tracking destination, carrying a participant id and a race id as Long
 * arguments.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

/**
 * Both ids default to -1 and the Bundle always gets both keys. A caller that sets only raceId = 7
 * still sends participantId = -1.
 */
data class TrackingDirections(
    val participantId: Long = -1L,
    val raceId: Long = -1L,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_global_tracking

    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("participantId", participantId)
            putLong("raceId", raceId)
        }

    override fun toString(): String = "ActionGlobalTracking(participantId=$participantId, raceId=$raceId)"
}
