package nu.veldezo.event_core.data.model

import android.content.Context
import android.graphics.Color
import com.google.android.material.color.MaterialColors
import com.squareup.moshi.Json

/** Colours the server picks for the texts, icons and backgrounds of header buttons. */
enum class HeaderButtonColor {
    @Json(name = "white") WHITE,
    @Json(name = "black") BLACK,
    @Json(name = "title_color") TITLE_COLOR,
    @Json(name = "transparent") TRANSPARENT;

    companion object {
        /** TITLE_COLOR is the theme's primary text colour. */
        fun getColor(context: Context, color: HeaderButtonColor?): Int = when (color) {
            TITLE_COLOR, null -> MaterialColors.getColor(context, android.R.attr.textColorPrimary, Color.BLACK)
            else -> getBackgroundColor(color)
        }

        fun getBackgroundColor(color: HeaderButtonColor?): Int = when (color) {
            WHITE -> Color.WHITE
            TRANSPARENT -> Color.TRANSPARENT
            BLACK, TITLE_COLOR, null -> Color.BLACK
        }
    }
}
