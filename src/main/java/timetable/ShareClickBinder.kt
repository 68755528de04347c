/*
 * Builds a function that sets a given TextView's click listener to a TimetableClickListener for
 * the fragment.
 */
package timetable

import android.widget.TextView
import nu.veldezo.event_core.feature.timetable.TimetableFragment

class ShareClickBinder(private val fragment: TimetableFragment) :
    (TextView) -> Unit {

    override fun invoke(view: TextView) {
        view.setOnClickListener(TimetableClickListener(fragment, 2))
    }
}
