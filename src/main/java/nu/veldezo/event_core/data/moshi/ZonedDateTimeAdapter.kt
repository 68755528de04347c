package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Reads and writes times as ISO-8601 text with an offset, e.g. 2024-05-12T09:30:00+02:00. Text
 * without an offset makes parsing throw.
 */
class ZonedDateTimeAdapter {

    @FromJson
    fun fromJson(date: String?): ZonedDateTime? =
        date?.let { ZonedDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }

    @ToJson
    fun toJson(date: ZonedDateTime?): String? = date?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
}
