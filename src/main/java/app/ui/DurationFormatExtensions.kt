package app.ui

import java.time.Duration

/**
 * [formatDuration] with every unit shown, in the [format] pattern the programme's countdown passes.
 */
fun Duration.formatDuration(format: String): String = formatDuration(pattern = format)
