package app.theme

import android.graphics.Color
import android.view.View
import androidx.annotation.AttrRes
import com.google.android.material.color.MaterialColors

/**
 * The colour the view's theme gives the attribute; dark grey when the theme does not set it.
 */
fun View.resolveThemedColor(@AttrRes attr: Int): Int = MaterialColors.getColor(this, attr, Color.DKGRAY)

/**
 * The colour the fragment's theme gives the attribute, as the notifications screen colours its refresh spinner.
 */
fun androidx.fragment.app.Fragment.resolveColor(@AttrRes attr: Int): Int =
    MaterialColors.getColor(requireContext(), attr, Color.DKGRAY)

/** [resolveThemedColor] under the name the race chips of the find-participants screen call it. */
fun View.getColorAttr(@AttrRes attr: Int): Int = resolveThemedColor(attr)
