package racelist

import android.content.Context
import nu.veldezo.event_core.data.model.Race

/** The race's distance under the name the race list's rows read it by. */
fun Race.distance(context: Context, withUnit: Boolean) = formatDistance(context, withUnit)

/** The race's distance and start time, the info line of a race list row. */
fun Race.info() = getSubtitle()
