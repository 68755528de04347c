/*
 * Function object that formats a ZonedDateTime through formatDateTime in SHORT style.
 */
package app.filter2

import app.ui.formatDateTime
import java.time.ZonedDateTime
import java.time.format.FormatStyle

object DateFormatLambda : (ZonedDateTime) -> String {

    override fun invoke(time: ZonedDateTime): String {
        return formatDateTime(time, FormatStyle.SHORT)
    }
}
