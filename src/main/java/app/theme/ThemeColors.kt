package app.theme

import androidx.annotation.ColorInt
import app.event.EventSelection

/** The selected event's colours as the dialogs tint their icons. */
object ThemeColors {
    @ColorInt
    fun iconColor(): Int = EventSelection.getPrimaryColor()
}
