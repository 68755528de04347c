package app.countrylist

/**
 * A row of the country list that expands: while [expanded], its [children] are listed right after
 * it (the country list's observer builds the rows so).
 */
abstract class CountryItem(
    @JvmField val expanded: Boolean,
    @JvmField val children: List<Any>
)
