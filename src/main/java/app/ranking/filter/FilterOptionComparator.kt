/*
 * Orders filter options by value alone with compareValues, which sorts null before non-null; equal
 * values give 0.
 */
package app.ranking.filter

import java.util.Comparator
import nu.veldezo.event_core.data.model.FilterOption

class FilterOptionComparator<T> : Comparator<FilterOption> {
    override fun compare(a: FilterOption, b: FilterOption): Int {
        val valueComparison: Int = compareValues(a.value, b.value)
        if (valueComparison != 0) {
            return valueComparison
        }
        return 0
    }
}
