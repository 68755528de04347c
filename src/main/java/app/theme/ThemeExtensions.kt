package app.theme

import android.graphics.Color
import android.view.View
import androidx.annotation.AttrRes
import com.google.android.material.color.MaterialColors

/**
 * The colour the view's theme gives the attribute; dark grey when the theme does not set it.
 */
fun View.resolveThemedColor(@AttrRes attr: Int): Int = MaterialColors.getColor(this, attr, Color.DKGRAY)
