/*
 * Serves as a five-argument callback that shows only the day count and its plural unit in the
 * fragment's binding; the hours, minutes, seconds and milliseconds arguments are not read.
 */
package app.participant.detail

import com.mylaps.eventapp.fivekada.R
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBeforeFragment

class ElapsedDaysUpdater(
    private val fragment: ParticipantDetailBeforeFragment
) : (Long, Int, Int, Int, Int) -> Unit {

    override fun invoke(
        days: Long,
        hours: Int,
        minutes: Int,
        seconds: Int,
        milliseconds: Int
    ) {
        fragment.binding.days.text = days.toString()
        fragment.binding.daysUnit.text = fragment.resources
            .getQuantityString(R.plurals.general_unit_days, days.toInt())
    }
}
