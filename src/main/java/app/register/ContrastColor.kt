package app.register

import android.graphics.Color
import androidx.core.graphics.ColorUtils

/**
 * The accent colour for text on the light form background: the colour itself, or black when it
 * is too light to read there.
 */
fun contrastColor(color: Int): Int =
    if (ColorUtils.calculateLuminance(color) > 0.6) Color.BLACK else color
