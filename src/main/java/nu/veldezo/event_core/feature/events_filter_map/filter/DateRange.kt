/*
 * A date range with an optional end and a preset flag, read and written by DateRangeJsonAdapter.
 */
package nu.veldezo.event_core.feature.events_filter_map.filter

import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class DateRange(
    val start: ZonedDateTime,
    val end: ZonedDateTime? = null,
    val isPreset: Boolean = false
) {
    /** [getDates] as the filter map's request reads it. */
    val dates: List<ZonedDateTime?>
        @JvmName("dates") get() = getDates()

    /**
     * Always returns two items; the second is null when the range has no end.
     */
    fun getDates(): List<ZonedDateTime?> {
        return listOf(
            start, end
        )
    }
}
