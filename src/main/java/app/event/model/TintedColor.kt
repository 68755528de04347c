/*
 * Pairs a color state list tint with one default color int.
 */
package app.event.model

import android.content.res.ColorStateList
import androidx.annotation.ColorInt

class TintedColor(
    val tint: ColorStateList,
    @ColorInt val defaultColor: Int,
)
