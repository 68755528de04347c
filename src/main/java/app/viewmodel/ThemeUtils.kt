package app.viewmodel

import android.view.View
import app.ext.resolveThemeAttribute

/** Colours of the current theme, as the profile screens read them. */
object ThemeUtils {
    fun resolveColor(view: View, attr: Int): Int = view.context.resolveThemeAttribute(attr)
    fun getColor(view: View, attr: Int): Int = resolveColor(view, attr)
}
