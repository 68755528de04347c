package app.util

import android.location.Location

/**
 * The accuracy of a fix in metres; a fix without one counts as infinitely inaccurate.
 */
fun accuracyOf(location: Location): Float = if (location.hasAccuracy()) location.accuracy else Float.MAX_VALUE
