package util

import app.ui.currentTime
import java.time.ZonedDateTime

/** The clock the live map places participants by. */
object TimeUtils {
    fun now(): ZonedDateTime = currentTime()

    fun toMillis(time: ZonedDateTime): Long = time.toInstant().toEpochMilli()
}
