/*
 * Maps ISO offset date-time strings to UTC calendar dates and writes dates back as midnight UTC,
 * passing null through in both directions.
 */
package nu.veldezo.event_core.data.moshi

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class LocalDateAdapter {

    @FromJson
    fun fromJson(date: String?): LocalDate? {
        return date?.let {
            // Converting to UTC before taking the date can change the day: 23:30 at offset -02:00
            // is 01:30 UTC on the following day.
            ZonedDateTime.parse(
                it,
                DateTimeFormatter.ISO_OFFSET_DATE_TIME
            )
                .withZoneSameInstant(ZoneOffset.UTC)
                .toLocalDate()
        }
    }

    @ToJson
    fun toJson(date: LocalDate?): String? {
        return date?.atStartOfDay(ZoneOffset.UTC)?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }
}
