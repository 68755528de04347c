package app.filter2

import country.Country

/**
 * Compares countries by their display names
 */
class CountryComparator<T> : Comparator<Country> {

    /**
     * compareValues also orders nulls first, should a display name be null.
     */
    override fun compare(o1: Country, o2: Country): Int =
        compareValues(o1.displayName, o2.displayName)
}
