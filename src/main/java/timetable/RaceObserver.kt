/*
 * Fills the timetable fragment's header from an observed race: the name goes to the title and the
 * start time, in full style, to the date.
 */
package timetable

import androidx.lifecycle.Observer
import java.time.format.FormatStyle
import app.ui.formatDateTime
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.timetable.TimetableFragment

class RaceObserver(private val fragment: TimetableFragment) : Observer<Race?> {

    override fun onChanged(race: Race?) {
        // A null race leaves the header unchanged.
        race?.let {
            fragment.binding.title.text = it.name
            fragment.binding.date.text = it.startTime.formatDateTime(FormatStyle.FULL)
        }
    }
}
