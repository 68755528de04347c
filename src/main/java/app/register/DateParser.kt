package app.register

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates of birth as the register forms show and store them ("dd-MM-yyyy", e.g. "05-03-1990"), and
 * the form in which they are sent to the account service.
 */
object DateParser {
    const val FORMAT_SERVER = "yyyy-MM-dd"

    private const val FORMAT_INPUT = "dd-MM-yyyy"

    /**
     * Null when the text is not a real date in the input form, e.g. "31-02-1990" or "".
     */
    @JvmStatic
    fun parse(text: String): Date? = try {
        SimpleDateFormat(FORMAT_INPUT, Locale.US).apply { isLenient = false }.parse(text)
    } catch (e: ParseException) {
        null
    }
}
