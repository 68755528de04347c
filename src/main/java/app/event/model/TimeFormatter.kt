/*
 * Formats as MM:SS under an hour, else HH:MM:SS, ignoring millis and centiseconds: 1,2,3 gives
 * 01:02:03.
 */
package app.event.model

object TimeFormatter : (Long, Int, Int, Int, Int) -> String {
    override fun invoke(millis: Long, hours: Int, minutes: Int, seconds: Int, centiseconds: Int): String {
        return if (hours <= 0) {
            "%02d:%02d".format(minutes, seconds)
        } else {
            "%02d:%02d:%02d".format(hours, minutes, seconds)
        }
    }
}
