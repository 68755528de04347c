/*
 * Builds the navigation action from the explore screen to the timetable. It carries the chosen
 * race id as a Long argument under the key "raceId", and a new Bundle is created on each read of
 * arguments.
 */
package explore

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

data class ExploreToTimetableDirections(val raceId: Long) : NavDirections {
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putLong("raceId", raceId)
            return result
        }
    override val actionId: Int
        get() = R.id.action_explore_to_timetableFragment

    override fun toString(): String = "ActionExploreToTimetableFragment(raceId=$raceId)"
}
