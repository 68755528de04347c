package theme

import androidx.annotation.AttrRes
import androidx.fragment.app.Fragment
import app.ext.resolveThemeAttribute

/**
 * The colour a theme attribute resolves to in the fragment's context.
 */
fun Fragment.resolveThemeColor(@AttrRes attr: Int): Int = requireContext().resolveThemeAttribute(attr)
