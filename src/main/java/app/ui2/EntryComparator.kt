package app.ui2

import country.Country
import java.util.Comparator

/**
 * A comparator used to sort the [Country] objects by name.
 */
class EntryComparator<T> : Comparator<Country> {
    override fun compare(lhs: Country, rhs: Country): Int {
        val lName = lhs.name
        val rName = rhs.name
        // compareValues orders null before any non-null value, so null names sort first.
        return compareValues(lName, rName)
    }
}
