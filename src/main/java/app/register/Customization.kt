package app.register

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the host app skins the account screens, handed to each of them as the
 * "extra_customization" extra: an accent colour for buttons, links and tints, and an optional
 * pair of enter and exit animations.
 */
@Parcelize
data class Customization(
    val color: Int? = null,
    val transitionAnimations: IntArray? = null,
) : Parcelable {
    val tintColor: Int? get() = color
    val accentColor: Int? get() = color
    val primaryColor: Int? get() = color
    val transitions: IntArray? get() = transitionAnimations
}
