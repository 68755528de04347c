/*
 * Navigation action from the tracking map to the race detail screen, carrying the race id under
 * the key raceId.
 */
package app.tracking2

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

data class ActionTrackingMapToRaceDetail(
    val raceId: Long,
) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("raceId", raceId)
        }
    override val actionId: Int = R.id.action_tracking_map_to_race_detail
}
