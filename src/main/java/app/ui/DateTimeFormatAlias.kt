package app.ui

import java.time.ZonedDateTime
import java.time.format.FormatStyle

// formatDateTime in the plain-function form the timeline header calls.
fun formatDateTime(date: ZonedDateTime, style: FormatStyle): String = date.formatDateTime(style)
