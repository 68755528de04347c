/*
 * Orders timetable items by ascending start time using compareValues.
 */
package timetable

import nu.veldezo.event_core.data.model.TimetableItem

internal class TimetableItemComparator : Comparator<TimetableItem> {

    override fun compare(a: TimetableItem, b: TimetableItem): Int =
        compareValues(a.startTime, b.startTime)
}
