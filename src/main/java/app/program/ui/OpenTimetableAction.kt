/*
 * Navigation directions to the timetable screen, carrying the chosen race's id as the "raceId"
 * argument.
 */
package app.program.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mylaps.eventapp.fivekada.R

data class OpenTimetableAction(val raceId: Long) : NavDirections {
    override val actionId = R.id.action_programBottomSheetFragment_to_timetableFragment
    /**
     * Builds a new Bundle on each read.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            putLong("raceId", raceId)
        }

    override fun toString(): String =
        "ActionProgramBottomSheetFragmentToTimetableFragment(raceId=$raceId)"
}
